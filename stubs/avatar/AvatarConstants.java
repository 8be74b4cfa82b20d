// Stand-in for the avatar image generator's constants (the project's avatar.* names): the shape and colour the
// app draws its avatars with.
package avatar;

public final class AvatarConstants {
    public static final int RECTANGLE = 0;
    public static final int CIRCLE = 1;

    public static final int shape = CIRCLE;
    public static final int color = 0xFF5C6BC0;

    private AvatarConstants() {
    }
}
