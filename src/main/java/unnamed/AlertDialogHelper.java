/*
 * Holds the state behind an alert dialog: the layout resources read once from the theme, the
 * title, message, icon, list adapter and views, and the label and click message for each of the
 * three buttons. The constructor reads the dialog style attributes and gives the dialog to a
 * handler only through a WeakReference. Click messages are later obtained from that handler.
 * setButton fills the label and message fields for one button. The static helpers search a view
 * tree for text editors and pick or inflate a container view.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.R$styleable;
import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import com.prinolio.yue.R;

import java.lang.ref.WeakReference;

public final class AlertDialogHelper {
    public final Context context;
    public final AlertDialog dialog;
    public final DialogHandler dialogRef;
    public final Window window;
    public final int layoutRes;
    public final int listLayoutRes;
    public final int choiceItemLayoutRes;
    public final int listItemLayoutRes;
    public final boolean showTitle;

    public boolean forceInverseBackground = false;
    public String message;
    public ListAdapter adapter;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public NestedScrollView scrollView;
    public Drawable icon;

    public Message positiveButtonMessage;
    public Message negativeButtonMessage;
    public Message neutralButtonMessage;
    public CharSequence title;

    public CharSequence positiveButtonText;
    public CharSequence negativeButtonText;
    public CharSequence neutralButtonText;

    public View customView;
    public LinearLayout buttonPanel;
    public AlertController$RecycleListView listView;
    /**
     * Starts at -1, an index no list item has, so no item counts as checked until this is set.
     */
    public int checkedItem = -1;
    public final ViewClickListener buttonHandler = new ViewClickListener(this, 1);

    public AlertDialogHelper(Context context, AlertDialog alertDialog, Window window) {
        this.context = context;
        this.dialog = alertDialog;
        this.window = window;
        DialogHandler handler = new DialogHandler();
        handler.dialog = new WeakReference(alertDialog);
        this.dialogRef = handler;
        // Reads the theme's alertDialogStyle attributes. The integer passed to each getter is a
        // position in that styleable array, and an attribute that is not set yields 0.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, R$styleable.e, R.attr.alertDialogStyle, 0);
        this.layoutRes = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.getResourceId(2, 0);
        this.listLayoutRes = obtainStyledAttributes.getResourceId(4, 0);
        obtainStyledAttributes.getResourceId(5, 0);
        this.choiceItemLayoutRes = obtainStyledAttributes.getResourceId(7, 0);
        this.listItemLayoutRes = obtainStyledAttributes.getResourceId(3, 0);
        // The title is shown by default when the theme does not set this attribute.
        this.showTitle = obtainStyledAttributes.getBoolean(6, true);
        obtainStyledAttributes.getDimensionPixelSize(1, 0);
        // Recycling hands the TypedArray back, so it must not be read after this line; every value
        // needed has already been copied into a field.
        obtainStyledAttributes.recycle();
        alertDialog.f().g(1);
    }

    /**
     * Depth-first search that returns true if this view accepts text input or any descendant does.
     * It checks children from last to first and stops at the first match. A view that is not a
     * ViewGroup and has no editor returns false.
     */
    public static boolean hasEditText(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        while (childCount > 0) {
            childCount--;
            if (hasEditText(viewGroup.getChildAt(childCount))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks a container from two candidates. When the first is null, the second is used. Otherwise
     * the second is detached from its parent and the first is used. A chosen ViewStub is inflated
     * and the inflated view is returned instead, so the cast to ViewGroup applies to real content.
     * If both are null the result is null.
     */
    public static ViewGroup resolveContainer(View view, View view2) {
        if (view == null) {
            if (view2 instanceof ViewStub) {
                view2 = ((ViewStub) view2).inflate();
            }
            return (ViewGroup) view2;
        }
        // Detaching view2 leaves only the chosen container in the hierarchy.
        if (view2 != null) {
            ViewParent parent = view2.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view2);
            }
        }
        if (view instanceof ViewStub) {
            view = ((ViewStub) view).inflate();
        }
        return (ViewGroup) view;
    }

    /**
     * The id follows DialogInterface: -1 is positive, -2 negative and -3 neutral. Any other id
     * passes an error text to Preconditions.g and stores nothing. A null listener stores a null
     * message alongside the label. For example, setButton(-2, "Cancel", l) sets negativeButtonText
     * and negativeButtonMessage.
     */
    public final void setButton(int i, CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        Message message;
        if (onClickListener != null) {
            // The message carries the button id together with the listener.
            message = this.dialogRef.obtainMessage(i, onClickListener);
        } else {
            message = null;
        }
        if (i != -3) {
            if (i != -2) {
                if (i == -1) {
                    this.positiveButtonText = charSequence;
                    this.positiveButtonMessage = message;
                    return;
                } else {
                    Preconditions.g("Button does not exist");
                    return;
                }
            }
            this.negativeButtonText = charSequence;
            this.negativeButtonMessage = message;
            return;
        }
        this.neutralButtonText = charSequence;
        this.neutralButtonMessage = message;
    }
}
