/*
 * Binds one chat message cell: a ChatMessageModel and a message action listener are written into a
 * LinearLayout that holds a card, a BindableImageView for the message picture, the message text, a
 * tinted BindableImageView and a date text. Setters and observable-field callbacks only OR bits
 * into the shared mDirtyFlags mask under this object's lock and then ask for a rebind.
 * executeBindings later takes and clears that mask, reads only the model parts whose bits are set,
 * and writes the results to the views. Four observable fields of the model sit in local slots 0 to
 * 3 so their changes come back through onFieldChange, while clicks and long clicks reach the
 * current listener through three callback objects told apart by source id.
 */
package cz.elvitro.camelot.databinding;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.generated.callback.OnClickListener;
import cz.elvitro.camelot.generated.callback.OnLongClickListener;
import cz.elvitro.camelot.models.ChatMessageModel;
import cz.elvitro.camelot.persistence.chat.ChatMessage;
import cz.elvitro.camelot.theme.ThemeManager;
import cz.elvitro.camelot.viewmodels.conversation.ConversationDetailViewModel;
import cz.elvitro.camelot.views.BindableImageView;
import cz.elvitro.camelot.views.styleables.StyleableTextView;

/**
 * Implements both callback listener interfaces so the three callback objects built in the
 * constructor can call back into this binding with their source ids.
 */
public class CellMessageBindingImpl extends CellMessageBinding implements OnLongClickListener.Listener, OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings fills an array with exactly the
     * six views stored below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Card whose background is the theme tint color for the user's own messages and the plain
     * background color for others.
     */
    @NonNull
    private final CardView mboundView1;
    /**
     * Picture view: gone when the model's bitmap is null, and the only view given a click listener
     * as well as a long-click listener.
     */
    @NonNull
    private final BindableImageView mboundView2;
    /**
     * Message body text: gone when the chat message body is empty, and its text and link colors
     * follow ownership.
     */
    @NonNull
    private final StyleableTextView mboundView3;
    /**
     * Image whose tint follows the favorite flag: theme tint color when true, secondary background
     * color when false.
     */
    @NonNull
    private final BindableImageView mboundView4;
    @NonNull
    private final StyleableTextView mboundView5;
    // listeners
    @Nullable
    private final View.OnLongClickListener mCallback87;
    /**
     * Source ids: 1 is the root long click, 2 the picture long click, 3 the picture click; the
     * switch in the callback methods relies on these numbers.
     */
    @Nullable
    private final View.OnLongClickListener mCallback86;
    @Nullable
    private final View.OnClickListener mCallback88;

    public CellMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size and must match the six views indexed 0 to 5 in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots; executeBindings registers favorite, text,
        // dateText and image in slots 0 to 3, and onFieldChange switches on the same numbers.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been mapped into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BindableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (StyleableTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BindableImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (StyleableTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback87 = new OnLongClickListener(this, 2);
        mCallback86 = new OnLongClickListener(this, 1);
        mCallback88 = new OnClickListener(this, 3);
        // Runs last, after every view and callback field is set, so the first bind pass finds none
        // of them null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: bit 0x40 lies inside every mask executeBindings tests
                // (0x6f, 0x61, 0x60, 0x62, 0x64, 0x68, 0x40), so one full pass recomputes every
                // view value and also attaches the click listeners, which happens only under this
                // bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because setters and observable callbacks change the mask under
            // the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 32 and 30 are the same ones the two setters pass to notifyPropertyChanged; any
        // other id returns false and leaves the binding untouched.
        if (32 == variableId) {
            setMessageActionListener((ConversationDetailViewModel.MessageOnClickListener) variable);
        }
        else if (30 == variableId) {
            setMessageModel((ChatMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageActionListener(@Nullable ConversationDetailViewModel.MessageOnClickListener MessageActionListener) {
        // Bit 0x10 is in none of the masks executeBindings tests, so a new listener rewrites no
        // view; the callbacks read mMessageActionListener at click time, so the new listener is
        // used from the next click on.
        this.mMessageActionListener = MessageActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setMessageModel(@Nullable ChatMessageModel MessageModel) {
        // Bit 0x20 is part of every model mask, so a new model makes the next pass re-read all its
        // values and re-register slots 0 to 3 on the new model's observables.
        this.mMessageModel = MessageModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; a true result marks the
        // change as one that needs a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageModelFavorite((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMessageModelText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeMessageModelDateText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeMessageModelImage((ObservableField<Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageModelFavorite(ObservableBoolean MessageModelFavorite, int fieldId) {
        // Only field id 0, the id these observables report for a whole-value change, dirties the
        // binding; the same rule holds for the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageModelText(ObservableField<String> MessageModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageModelDateText(ObservableField<String> MessageModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageModelImage(ObservableField<Bitmap> MessageModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside one lock, so a change arriving during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConversationDetailViewModel.MessageOnClickListener messageActionListener = mMessageActionListener;
        ChatMessageModel messageModel = mMessageModel;
        String messageModelText = null;
        String messageModelDateTextGet = null;
        Bitmap messageModelImageGet = null;
        boolean messageModelMessageMine = false;
        float messageModelMessageSideLeftDimen = 0;
        float messageModelMessageSideRightDimen = 0;
        int messageModelMessageSideGravity = 0;
        int messageModelMessageCardColor = 0;
        int messageTextVisibility = 0;
        int messageImageVisibility = 0;
        int messageModelFavoriteGetTintColor = 0;

        // 0x6f covers every data bit except the listener bit 0x10; when only the listener changed,
        // all model reads are skipped.
        if ((dirtyFlags & 0x6fL) != 0) {
            // 0x61 is favorite (0x1), model (0x20) or all (0x40).
            if ((dirtyFlags & 0x61L) != 0) {
                    ObservableBoolean messageModelFavorite = null;
                    if (messageModel != null) {
                        // read messageModel.favorite
                        messageModelFavorite = messageModel.favorite;
                    }
                    // Registration happens even with a null field, which leaves slot 0 without the
                    // old model's observable; with favorite null the flag reads false and the tint
                    // becomes the secondary background color.
                    updateRegistration(0, messageModelFavorite);
                    boolean messageModelFavoriteGet = false;
                    if (messageModelFavorite != null) {
                        // read messageModel.favorite.get()
                        messageModelFavoriteGet = messageModelFavorite.get();
                    }

                if((dirtyFlags & 0x61L) != 0) {
                    if(messageModelFavoriteGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                    // read messageModel.favorite.get() ? theme.TintColor : theme.SecondaryBackgroundColor
                    messageModelFavoriteGetTintColor = (messageModelFavoriteGet) ? ThemeManager.getInstance().getCurrentTheme().getTintColor() : ThemeManager.getInstance().getCurrentTheme().getSecondaryBackgroundColor();
            }
            // Ownership and body come from plain getters, not observables, so they are read only
            // when the whole model is replaced or everything is invalidated; a change inside the
            // same ChatMessage is not shown until the model is set again.
            if ((dirtyFlags & 0x60L) != 0) {
                    ChatMessage messageModelMessage = null;
                    String messageModelMessageMessage = null;
                    if (messageModel != null) {
                        // read messageModel.message
                        messageModelMessage = messageModel.getChatMessage();
                    }
                    // With a null model or chat message, the body stays null and mine stays false:
                    // the cell is laid out as someone else's message with the text view gone, no
                    // left padding, tripplePadding on the right and START gravity.
                    if (messageModelMessage != null) {
                        // read messageModel.message.message
                        messageModelMessageMessage = messageModelMessage.getMessage();
                        // read messageModel.message.mine
                        messageModelMessageMine = messageModelMessage.getMine();
                    }

                if((dirtyFlags & 0x60L) != 0) {
                    // For mine the bit 0x100 is set so the invert text color is read after this
                    // block; otherwise 0x80 selects the primary text color.
                    if(messageModelMessageMine) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // read TextUtils.isEmpty(messageModel.message.message)
                    boolean messageTextEmpty = TextUtils.isEmpty(messageModelMessageMessage);
                    // read messageModel.message.mine ? tripplePadding : 0f
                    messageModelMessageSideLeftDimen = (messageModelMessageMine) ? mboundView0.getResources().getDimension(R.dimen.tripplePadding) : 0f;
                    // read messageModel.message.mine ? 0f : tripplePadding
                    messageModelMessageSideRightDimen = (messageModelMessageMine) ? 0f : mboundView0.getResources().getDimension(R.dimen.tripplePadding);
                    // read messageModel.message.mine ? Gravity.END : Gravity.START
                    messageModelMessageSideGravity = (messageModelMessageMine) ? Gravity.END : Gravity.START;
                    // read messageModel.message.mine ? theme.TintColor : theme.BackgroundColor
                    messageModelMessageCardColor = (messageModelMessageMine) ? ThemeManager.getInstance().getCurrentTheme().getTintColor() : ThemeManager.getInstance().getCurrentTheme().getBackgroundColor();

                // Example: a body of "" gives messageTextEmpty true and View.GONE; a body of "hi"
                // gives View.VISIBLE.
                if((dirtyFlags & 0x60L) != 0) {
                    if(messageTextEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read messageTextEmpty ? View.GONE : View.VISIBLE
                    messageTextVisibility = (messageTextEmpty) ? View.GONE : View.VISIBLE;
            }
            // 0x62 is text (0x2), model or all; the text view shows model.text, not the chat
            // message body that decides its visibility.
            if ((dirtyFlags & 0x62L) != 0) {
                    ObservableField<String> messageModelTextField = null;
                    if (messageModel != null) {
                        // read messageModel.text
                        messageModelTextField = messageModel.text;
                    }
                    updateRegistration(1, messageModelTextField);
                    if (messageModelTextField != null) {
                        // read messageModel.text.get()
                        messageModelText = messageModelTextField.get();
                    }
            }
            // 0x64 is dateText (0x4), model or all, re-registering slot 2 on each such pass.
            if ((dirtyFlags & 0x64L) != 0) {
                    ObservableField<String> messageModelDateText = null;
                    if (messageModel != null) {
                        // read messageModel.dateText
                        messageModelDateText = messageModel.dateText;
                    }
                    updateRegistration(2, messageModelDateText);
                    if (messageModelDateText != null) {
                        // read messageModel.dateText.get()
                        messageModelDateTextGet = messageModelDateText.get();
                    }
            }
            // 0x68 is image (0x8), model or all; visibility and bitmap are computed together so
            // they cannot disagree.
            if ((dirtyFlags & 0x68L) != 0) {
                    ObservableField<Bitmap> messageModelImage = null;
                    if (messageModel != null) {
                        // read messageModel.image
                        messageModelImage = messageModel.image;
                    }
                    updateRegistration(3, messageModelImage);
                    if (messageModelImage != null) {
                        // read messageModel.image.get()
                        messageModelImageGet = messageModelImage.get();
                    }
                    // read (messageModel.image.get()) == (null)
                    boolean messageModelImageGetNull = (messageModelImageGet) == (null);

                // Example: a null bitmap sets messageImageVisibility to View.GONE; any bitmap
                // makes the picture visible.
                if((dirtyFlags & 0x68L) != 0) {
                    if(messageModelImageGetNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read (messageModel.image.get()) == (null) ? View.GONE : View.VISIBLE
                    messageImageVisibility = (messageModelImageGetNull) ? View.GONE : View.VISIBLE;
            }
        }
        // read theme.InvertTextColor
        int messageModelMessageMineInvertTextColor = ((dirtyFlags & 0x100L) != 0) ? ThemeManager.getInstance().getCurrentTheme().getInvertTextColor() : 0;
        // read theme.PrimaryTextColor
        int messageModelMessagePrimaryTextColor = ((dirtyFlags & 0x80L) != 0) ? ThemeManager.getInstance().getCurrentTheme().getPrimaryTextColor() : 0;
        // Stays 0 unless 0x60 ran; when it ran, exactly one of 0x100 or 0x80 was set, so the color
        // picked below is the one actually read from the theme.
        int messageModelMessageMineTextColor = 0;
        if ((dirtyFlags & 0x60L) != 0) {
            // read messageModel.message.mine ? theme.InvertTextColor : theme.PrimaryTextColor
            messageModelMessageMineTextColor = (messageModelMessageMine) ? messageModelMessageMineInvertTextColor : messageModelMessagePrimaryTextColor;
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

                ViewBindingAdapter.setPaddingLeft(this.mboundView0, messageModelMessageSideLeftDimen);
                // Own messages are pushed right by tripplePadding on the left with END gravity;
                // others mirror this on the right with START gravity.
                ViewBindingAdapter.setPaddingRight(this.mboundView0, messageModelMessageSideRightDimen);
                this.mboundView0.setGravity(messageModelMessageSideGravity);
                this.mboundView1.setCardBackgroundColor(messageModelMessageCardColor);
                this.mboundView3.setTextColor(messageModelMessageMineTextColor);
                this.mboundView3.setVisibility(messageTextVisibility);
                // Links use the same color as the body so they stay readable on the
                // ownership-based card color.
                this.mboundView3.setLinkTextColor(messageModelMessageMineTextColor);
        }
        // Listeners are attached only on a full invalidation and then stay on the views across
        // later passes.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

                this.mboundView0.setOnLongClickListener(mCallback86);
                this.mboundView2.setOnLongClickListener(mCallback87);
                this.mboundView2.setOnClickListener(mCallback88);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

                this.mboundView2.setVisibility(messageImageVisibility);
                // The bitmap is passed even when null, alongside the GONE visibility set just
                // above.
                this.mboundView2.setBitmap(messageModelImageGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

                TextViewBindingAdapter.setText(this.mboundView3, messageModelText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

                this.mboundView4.setTintColor(messageModelFavoriteGetTintColor);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

                TextViewBindingAdapter.setText(this.mboundView5, messageModelDateTextGet);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , View callbackArg_0) {
        // Stays false when no listener is set, so the long click is reported as not handled.
        boolean result = false;
        switch(sourceId) {
            // Root and picture long clicks both forward the current model to onMessageLongClicked
            // and return its result.
            case 1: {
                // localize variables for thread safety
                ConversationDetailViewModel.MessageOnClickListener messageActionListener = mMessageActionListener;
                boolean messageActionListenerJavaLangObjectNull = false;
                ChatMessageModel messageModel = mMessageModel;

                // messageActionListener != null
                messageActionListenerJavaLangObjectNull = (messageActionListener) != (null);
                if (messageActionListenerJavaLangObjectNull) {
                    return messageActionListener.onMessageLongClicked(messageModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ConversationDetailViewModel.MessageOnClickListener messageActionListener = mMessageActionListener;
                boolean messageActionListenerJavaLangObjectNull = false;
                ChatMessageModel messageModel = mMessageModel;

                // messageActionListener != null
                messageActionListenerJavaLangObjectNull = (messageActionListener) != (null);
                if (messageActionListenerJavaLangObjectNull) {
                    return messageActionListener.onMessageLongClicked(messageModel);
                }
                break;
            }
        }
        return result;
    }
    /**
     * sourceId is not checked because source 3 is the only click callback this binding builds.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ConversationDetailViewModel.MessageOnClickListener messageActionListener = mMessageActionListener;
        ChatMessageModel messageModel = mMessageModel;
        boolean messageActionListenerJavaLangObjectNull = false;

        // messageActionListener != null
        messageActionListenerJavaLangObjectNull = (messageActionListener) != (null);
        // A null listener makes the picture click do nothing; the model passed may itself be null.
        if (messageActionListenerJavaLangObjectNull) {
            messageActionListener.onMessageImageClicked(messageModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageModel.favorite
        flag 1 (0x2L): messageModel.text
        flag 2 (0x4L): messageModel.dateText
        flag 3 (0x8L): messageModel.image
        flag 4 (0x10L): messageActionListener
        flag 5 (0x20L): messageModel
        flag 6 (0x40L): all bindings invalidated
    flag mapping end*/
}
