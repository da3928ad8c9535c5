/*
 * Binding of a dialog with two buttons and no variables or observed fields, so rebinding tracks a
 * single dirty flag. The flag starts true and invalidateAll sets it again. executeBindings clears
 * it without touching any view, because nothing is bound to the buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.rentenia.earbuds.R;

/** Data binding of layout/factory_reset_dialog: the agree and cancel buttons (no variables). */
public class FactoryResetDialogBinding extends ViewDataBinding {
    public final Button btnAgree;
    public final Button btnCancel;

    /**
     * Stays true until the first executeBindings, so hasPendingBindings reports work straight
     * after construction even though the constructor requests no rebind.
     */
    private boolean dirty = true;

    protected FactoryResetDialogBinding(View root) {
        super((Object) null, root, 0);
        this.btnAgree = root.findViewById(R.id.btnAgree);
        this.btnCancel = root.findViewById(R.id.btnCancel);
        root.setTag(null);
        setRootTag(root);
    }

    public static FactoryResetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.factory_reset_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FactoryResetDialogBinding(root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is unknown here, so any setVariable call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
    }
}
