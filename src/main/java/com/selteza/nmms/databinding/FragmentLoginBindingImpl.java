/*
 * Binds the login screen by mapping eleven views by id. Only the login button is passed to the
 * parent as a field; the other ten are looked up in the constructor and held only in locals there.
 * After tagging the root, one dirty flag is set. hasPendingBindings tests it and executeBindings
 * clears it under the object's lock, with no view ever written.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {
    /**
     * Eleven ids fill slots 1 to 11; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131296526, 1);
        sViewsWithIds.put(2131296876, 2);
        sViewsWithIds.put(2131296890, 3);
        sViewsWithIds.put(2131296843, 4);
        sViewsWithIds.put(2131296913, 5);
        sViewsWithIds.put(2131296460, 6);
        sViewsWithIds.put(2131296903, 7);
        sViewsWithIds.put(2131296457, 8);
        sViewsWithIds.put(2131296371, 9);
        sViewsWithIds.put(2131296875, 10);
        sViewsWithIds.put(2131296914, 11);
    }

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 9, the button, reaches a typed field; the other mapped slots are read into
        // constructor locals below.
        super(bindingComponent, root, (Button)bindings[9]);
        // views bound by id without a field of their own
        TextInputEditText editText8 = (TextInputEditText) bindings[8];
        TextInputEditText editText6 = (TextInputEditText) bindings[6];
        ImageView imageView = (ImageView) bindings[1];
        TextView textView4 = (TextView) bindings[4];
        TextView textView10 = (TextView) bindings[10];
        TextView textView2 = (TextView) bindings[2];
        TextView textView3 = (TextView) bindings[3];
        TextInputLayout inputLayout7 = (TextInputLayout) bindings[7];
        TextInputLayout inputLayout5 = (TextInputLayout) bindings[5];
        TextView textView11 = (TextView) bindings[11];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so the binding can be found from the fragment's view after this
        // constructor returns.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // exactly one bit is set after construction; executeBindings() clears it
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until the scheduled or an explicit executeBindings() clears the flag.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The reset is the whole bind; the layout declares no variables.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variable.
        return false;
    }
}
