/*
 * One class serving several roles picked by kind, with data and count read differently per role.
 * The roles are a fixed-capacity object pool (Object[] data, count items), an AlertDialog builder
 * (DialogParams data, count as theme), a BottomSheetBehavior state setter and a wrapper that maps
 * Task results of another LoaderSource. The others are a TrackOutput appender, a variable-length
 * integer reader over an 8-byte buffer that adds consumed bytes to count, and a brand list printed
 * by toString. The constructor sets kind, data and count. Each method casts data to its own role's
 * type, so a method used on the wrong role fails.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.ArrayList;

public class MultiPurposeHolder
        implements ObjectPool,
        ViewEventHandler,
        LoaderSource,
        Marker {
    public int kind;
    public Object data;
    public int count;

    public MultiPurposeHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.data = context;
                this.count = -1;
                return;
            default: {
                int i = AlertDialog.resolveDialogTheme(context, 0);
                this.data = new DialogParams(new ContextThemeWrapper(context, AlertDialog.resolveDialogTheme(context, i)));
                this.count = i;
                return;
            }
        }
    }

    /**
     * Deletes an SQLite database file and its companion files. It skips the in-memory name in any
     * letter case and paths that trim to nothing.
     */
    public static void deleteDatabaseFile(String str) {
        if (str.equalsIgnoreCase(":memory:")) {
            return;
        }
        int length = str.length() - 1;
        int i = 0;
        boolean z = false;
        // Trims in two phases: first i moves past leading chars whose compare with 32 (space) is
        // not positive, then length moves back past trailing ones. For example, "  a " gives i =
        // 2, length = 2 and the substring "a".
        while (i <= length) {
            boolean zCompare = ComposeKt.compare(str.charAt(!z ? i : length), 32) <= 0;
            if (!z) {
                if (!zCompare) {
                    z = true;
                } else {
                    i++;
                }
            } else {
                if (!zCompare) {
                    break;
                }
                length--;
            }
        }
        if (str.subSequence(i, length + 1).toString().length() == 0) {
            return;
        }
        try {
            // The file comes from the original, untrimmed string. Trimming only decides whether to
            // go ahead, and any exception from the delete is swallowed.
            SQLiteDatabase.deleteDatabase(new File(str));
        } catch (Exception unused) {
        }
    }

    @Override
    public boolean release(Object obj) {
        Object[] objArr = (Object[]) this.data;
        // getClass acts as a null check, so null can never enter the pool.
        obj.getClass();
        for (int i = 0; i < this.count; i++) {
            if (objArr[i] == obj) {
                CoroutineErrors.warn("Already in the pool!");
                return false;
            }
        }
        int i2 = this.count;
        if (i2 >= objArr.length) {
            return false;
        }
        objArr[i2] = obj;
        this.count = i2 + 1;
        return true;
    }

    @Override
    public Object acquire() {
        Object[] objArr = (Object[]) this.data;
        int i = this.count;
        if (i <= 0) {
            return null;
        }
        int i2 = i - 1;
        Object obj = objArr[i2];
        obj.getClass();
        objArr[i2] = null;
        this.count--;
        return obj;
    }

    /**
     * Builds an AlertDialog from the collected DialogParams, using count as the theme. A custom
     * title view replaces both title and icon. Otherwise the title and icon are stored and also
     * pushed to their views when those views already exist.
     */
    public AlertDialog createDialog() {
        int i = count;
        DialogParams dialogParams = (DialogParams) data;

        AlertDialog alertDialog = new AlertDialog(dialogParams.context, i);

        View view = dialogParams.customTitleView;
        AlertController alertController = alertDialog.mAlert;
        if (view != null) {
            alertController.customTitleView = view;
        } else {
            CharSequence charSequence = dialogParams.title;
            if (charSequence != null) {
                alertController.title = charSequence;
                TextView textView = alertController.titleView;
                if (textView != null) {
                    textView.setText(charSequence);
                }
                alertController.window.setTitle(charSequence);
            }
            Drawable drawable = dialogParams.icon;
            if (drawable != null) {
                alertController.icon = drawable;
                ImageView imageView = alertController.iconView;
                if (imageView != null) {
                    // 0 is View.VISIBLE.
                    imageView.setVisibility(0);
                    alertController.iconView.setImageDrawable(drawable);
                }
            }
        }
        String str = dialogParams.message;
        if (str != null) {
            alertController.message = str;
            TextView textView2 = alertController.messageView;
            if (textView2 != null) {
                textView2.setText(str);
            }
        }
        CharSequence charSequence2 = dialogParams.positiveButtonText;
        if (charSequence2 != null) {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
            alertController.setButton(-1, charSequence2, dialogParams.positiveButtonListener);
        }
        CharSequence charSequence3 = dialogParams.negativeButtonText;
        if (charSequence3 != null) {
            alertController.setButton(-2, charSequence3, dialogParams.negativeButtonListener);
        }
        // A list is built when items or an adapter is set. A given adapter takes precedence over
        // items.
        if (dialogParams.items != null || dialogParams.adapter != null) {
            AlertController$RecycleListView recycleListView = (AlertController$RecycleListView) dialogParams.inflater.inflate(alertController.listLayout, null);
            int i2 = dialogParams.isSingleChoice ? alertController.singleChoiceItemLayout : alertController.listItemLayout;
            ListAdapter listAdapter = dialogParams.adapter;
            if (listAdapter == null) {
                listAdapter = new ItemsAdapter(dialogParams.context, i2, android.R.id.text1, dialogParams.items);
            }
            alertController.adapter = listAdapter;
            alertController.checkedItem = dialogParams.checkedItem;
            if (dialogParams.onClickListener != null) {
                recycleListView.setOnItemClickListener(new ItemClickListenerImpl(dialogParams, alertController));
            }
            if (dialogParams.isSingleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE.
                recycleListView.setChoiceMode(1);
            }
            alertController.listView = recycleListView;
        }
        LinearLayout linearLayout = dialogParams.view;
        if (linearLayout != null) {
            alertController.view = linearLayout;
            alertController.viewSpacingSpecified = false;
        }
        alertDialog.setCancelable(dialogParams.cancelable);
        // Cancel on outside touch is only switched on here, never off.
        if (dialogParams.cancelable) {
            alertDialog.setCanceledOnTouchOutside(true);
        }
        // Cancel and dismiss listeners are always cleared. The key listener is set only when one
        // was given.
        alertDialog.setOnCancelListener(null);
        alertDialog.setOnDismissListener(null);
        DialogKeyListener onKeyListener = dialogParams.onKeyListener;
        if (onKeyListener != null) {
            alertDialog.setOnKeyListener(onKeyListener);
        }
        return alertDialog;
    }

    @Override
    public boolean onViewEvent(View view) {
        ((BottomSheetBehavior) data).setState(count);
        return true;
    }

    @Override
    public Task loadUri(Uri uri) {
        // Delegates to the wrapped LoaderSource, then maps the result with ResultMapper2 on the
        // inline executor.
        Task task = ((LoaderSource) data).loadUri(uri);
        return Tasks.mapResult(task, new ResultMapper2(this, 5), InlineExecutor.INSTANCE);
    }

    public void appendSample(SampleSource m, int i, int i2) {
        ((TrackOutput) data).append(new SampleWrapper(m), i, i2);
    }

    /**
     * Reads a variable-length integer. The first set bit of the first byte marks how many more
     * bytes follow. That marker bit is cleared and the following bytes are appended big-endian.
     * For example, 0x41 0x23 finds the marker 0x40 after one shift, starts from 0x01 and gives
     * (0x01 << 8) + 0x23 = 291, and count grows by 2.
     */
    public long readVariableLengthLong(ExtractorInput extractorInput) {
        ByteBuffer buffer = (ByteBuffer) data;
        extractorInput.readFully(buffer.bytes, 0, 1, false);
        int i = buffer.bytes[0] & 255;
        // A zero first byte has no marker bit, so Long.MIN_VALUE is returned and nothing more is
        // read.
        if (i == 0) {
            return Long.MIN_VALUE;
        }
        int i2 = 128;
        int i3 = 0;
        while ((i & i2) == 0) {
            i2 >>= 1;
            i3++;
        }
        long i4 = i & (~i2);
        // A nonzero first byte allows at most 7 further bytes, which fit in the 8-byte buffer at
        // offsets 1 to 7.
        extractorInput.readFully(buffer.bytes, 1, i3, false);
        int index = 0;
        while (index < i3) {
            // The increment comes before the read, so bytes 1 through i3 are consumed.
            index++;
            i4 = (buffer.bytes[index] & 255) + (i4 << 8);
        }
        count += i3 + 1;
        return i4;
    }

    public void setNegativeButton(String str, DialogInterface.OnClickListener onClickListener) {
        // Only records the text and listener, and createDialog applies them later.
        DialogParams dialogParams = (DialogParams) data;
        dialogParams.negativeButtonText = str;
        dialogParams.negativeButtonListener = onClickListener;
    }

    @Override
    public Task loadSpec(RequestSpec spec) {
        Task task = ((LoaderSource) data).loadSpec(spec);
        // Unlike loadUri and loadBytes, a null task from the delegate is passed back as null.
        if (task == null) {
            return null;
        }
        return Tasks.mapResult(task, new ResultMapper2(this, 5), InlineExecutor.INSTANCE);
    }

    public void setPositiveButton(String str, DialogInterface.OnClickListener onClickListener) {
        DialogParams dialogParams = (DialogParams) data;
        dialogParams.positiveButtonText = str;
        dialogParams.positiveButtonListener = onClickListener;
    }

    @Override
    public Task loadBytes(byte[] bs) {
        Task task = ((LoaderSource) data).loadBytes(bs);
        return Tasks.mapResult(task, new ResultMapper2(this, 5), InlineExecutor.INSTANCE);
    }

    @Override
    public String toString() {
        // Kind 13 prints count as the major brand and each stored int as a compatible brand
        // through BrandFormatter. Every other kind falls back to Object.toString.
        return switch (kind) {
            case 13 -> {
                IntList intList = (IntList) data;
                ArrayList arrayList = new ArrayList(intList.length());
                for (int i = 0; i < intList.length(); i++) {
                    arrayList.add(BrandFormatter.format(intList.get(i)));
                }
                yield "UnsupportedBrands{major=" + BrandFormatter.format(count) + ", compatible=" + arrayList + "}";
            }
            default -> super.toString();
        };
    }

    public MultiPurposeHolder(int count, int kind, Object data) {
        this.kind = kind;
        this.data = data;
        this.count = count;
    }

    /**
     * Kind 11 uses an 8-byte scratch buffer for readVariableLengthLong. count starts at 0 and adds
     * up the bytes read.
     */
    public MultiPurposeHolder() {
        this.kind = 11;
        this.data = new ByteBuffer(8);
    }

    public MultiPurposeHolder(int count, int[] data) {
        this.kind = 13;
        this.count = count;
        // A null array yields an empty list.
        this.data = data != null ? IntList.copyOf(data) : IntList.of();
    }

    /**
     * Kind 9 keeps only count, and the TrackOutput constructor sets data afterwards. Every other
     * kind allocates a pool array of capacity count while the count field stays 0 as the
     * pooled-object tally. A non-positive size goes to Preconditions.checkPositive, and throw null
     * raises NullPointerException if that call returns.
     */
    public MultiPurposeHolder(int count, int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.count = count;
                return;
            default:
                if (count <= 0) {
                    Preconditions.checkPositive("The max pool size must be > 0");
                    throw null;
                }
                this.data = new Object[count];
                return;
        }
    }

    public MultiPurposeHolder(TrackOutput trackOutput, int i) {
        this(i, 9);
        this.data = trackOutput;
    }

    public MultiPurposeHolder(int count, Notification notification) {
        this.kind = 6;
        this.count = count;
        // getClass rejects a null notification with NullPointerException.
        notification.getClass();
        this.data = notification;
    }

    public MultiPurposeHolder(byte b, int kind) {
        this.kind = kind;
    }

    public MultiPurposeHolder(boolean z, boolean z2, boolean z3) {
        this.kind = 5;
        // count becomes 1 if any flag is true and 0 otherwise.
        int i = (z || z2 || z3) ? 1 : 0;
        this.count = i;
    }
}
