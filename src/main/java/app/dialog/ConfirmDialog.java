/*
 * Shows a confirmation dialog and reports the user's choice through a callback.
 * Companion.newInstance puts the title, message and button texts into the arguments bundle and
 * keeps the callback in a field. onCreateView inflates the binding, and onViewCreated then fills
 * the texts and attaches the click listeners. onActivityCreated makes the window transparent and
 * full width, and show adds the fragment with a commit that tolerates saved state.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.ConfirmDialogBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ConfirmDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    /**
     * Stored only in this field, never in the arguments bundle, so it does not survive recreation
     * the way the texts do.
     */
    private final Function1<Boolean, Unit> onConfirm;
    private ConfirmDialogBinding binding;

    public ConfirmDialog(Function1<? super Boolean, Unit> onConfirm) {
        // Unchecked cast that narrows the wildcard type, so that invoke can take a plain Boolean.
        this.onConfirm = (Function1<Boolean, Unit>) onConfirm;
    }

    // The fragment manager rebuilds a shown dialog with this constructor after a rotation or a
    // restored process. The caller's onConfirm is gone then, so onViewCreated closes the dialog.
    public ConfirmDialog() {
        this(null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (onConfirm == null) {
            dismiss();
            // Returning here keeps the click listeners from being attached, so getOnConfirm is
            // never invoked while it is null.
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            binding.tvTitle.setText(arguments.getString("title"));
            binding.tvMessage.setText(arguments.getString("msg"));
            String posTitle = arguments.getString("pos");
            // A missing "pos" value is handled like an empty one, so it also gets the system OK
            // text.
            if (posTitle == null) {
                posTitle = "";
            }
            // an empty positive title falls back to the system "OK" text
            if (posTitle.length() == 0) {
                binding.btnConfirm.setText(getString(android.R.string.ok));
            } else {
                binding.btnConfirm.setText(posTitle);
            }
            CharSequence navTitle = arguments.getString("nav");
            // kotlinUnit only records whether a nav title was present: it is set for any non-null
            // title, including an empty one, and stays null otherwise.
            Unit kotlinUnit;
            if (navTitle != null) {
                binding.btnCancel.setVisibility(View.VISIBLE);
                if (navTitle.length() == 0) {
                    // An empty nav title shows the button with the system Cancel text, while a
                    // null nav title hides it below.
                    binding.btnCancel.setText(getString(android.R.string.cancel));
                } else {
                    binding.btnCancel.setText(navTitle);
                }
                kotlinUnit = Unit.INSTANCE;
            } else {
                kotlinUnit = null;
            }
            // without a nav title the cancel button is hidden
            if (kotlinUnit == null) {
                binding.btnCancel.setVisibility(View.GONE);
            }
        }
        // Both listeners are attached even without arguments. Each invokes onConfirm, true for
        // confirm and false for cancel, before dismissing the dialog.
        binding.btnConfirm.setOnClickListener(view1 -> {
            getOnConfirm().invoke(Boolean.TRUE);
            dismiss();
        });
        binding.btnCancel.setOnClickListener(view2 -> {
            getOnConfirm().invoke(Boolean.FALSE);
            dismiss();
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, where a plain commit would throw.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // Any failure is logged at debug level and swallowed, so the caller is not told that
            // the dialog was never shown.
            Log.d("ConfirmDialog", "show exception", e);
        }
    }

    public final Function1<Boolean, Unit> getOnConfirm() {
        return onConfirm;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The transparent window background lets the layout's own background show.
        Window window = requireDialog().getWindow();
        // getWindow can return null, so each window call is guarded.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onViewCreated uses this binding, so it has to be assigned here first.
        this.binding = ConfirmDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public static ConfirmDialog newInstance(String title, String msg, String posTitle, String navTitle, Function1<? super Boolean, Unit> onConfirm) {
        return Companion.newInstance(title, msg, posTitle, navTitle, onConfirm);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Any of the four strings may be null. A null nav hides the cancel button, and a null pos
         * shows the system OK text.
         */
        public final ConfirmDialog newInstance(String title, String msg, String posTitle, String navTitle, Function1<? super Boolean, Unit> onConfirm) {
            ConfirmDialog confirmDialog = new ConfirmDialog(onConfirm);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("msg", msg);
            bundle.putString("pos", posTitle);
            bundle.putString("nav", navTitle);
            confirmDialog.setArguments(bundle);
            return confirmDialog;
        }
    }
}
