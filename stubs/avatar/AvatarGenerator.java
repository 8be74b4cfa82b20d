// Stand-in for the avatar image generator (the project's avatar.* names): a square or round image in a colour
// with the label's first letter on it.
package avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

public final class AvatarGenerator {

    private AvatarGenerator() {
    }

    public static BitmapDrawable createAvatar(Context context, int size, int shape, String label, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        if (shape == AvatarConstants.CIRCLE) {
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        } else {
            canvas.drawRect(0f, 0f, size, size, paint);
        }
        String letter = label.isEmpty() ? "" : label.substring(0, 1).toUpperCase();
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        // baseline placed so the letter's box is centred
        float y = size / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(letter, size / 2f, y, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
