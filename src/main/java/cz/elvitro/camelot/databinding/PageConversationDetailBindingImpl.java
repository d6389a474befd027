/*
 * Binds a conversation detail page to a ConversationDetailViewModel: a message list, a text field
 * kept in two-way sync with the view model's message, three click targets, and colours taken from
 * the current theme. Eight observables of the view model are registered under local ids 0–7, and
 * each change sets one bit in mDirtyFlags and schedules executeBindings. That pass copies and
 * clears the bits, then pushes only the affected values to the views. Bit 0x100 marks a full
 * refresh, which also applies the static theme colours, the text watcher and the click listeners.
 * Clicks reach the view model through _internalCallbackOnClick, and an included button layout's
 * binding is kept in step with this one.
 */
package cz.elvitro.camelot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.R;

/**
 * Implements the callback listener so the three click listeners built in the constructor can call
 * back into _internalCallbackOnClick with their source id.
 */
public class PageConversationDetailBindingImpl extends PageConversationDetailBinding  implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: indices 0–9 are the layout's bound views, and slot 10 holds the included
        // button layout, which sits inside the view at index 2 (mboundView2).
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2,
            new String[] {"layout_camelot_button"},
            new int[] {10},
            new int[] {R.layout.layout_camelot_button});
        // No views are looked up by id; every view used here comes from the tagged slots filled by
        // mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Binding of the included button layout from slot 10. Invalidation, pending checks, the
     * lifecycle owner and execution are all forwarded to it from this binding.
     */
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutCamelotButtonBinding mboundView21;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableEditText mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageButton mboundView6;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView8;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageButton mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    /**
     * Reverse half of the message binding: when mboundView4's text changes, its current text is
     * written into viewModel.message. If the view model or its message field is null, the typed
     * text is not stored anywhere. Writing the field fires onChangeViewModelMessage and a rebind
     * that sets the same text back, which TextViewBindingAdapter.setText skips when the content is
     * unchanged.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.message.get()
            //         is viewModel.message.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel.message
            androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.message != null
            boolean viewModelMessageJavaLangObjectNull = false;
            // viewModel
            cz.elvitro.camelot.viewmodels.conversation.ConversationDetailViewModel viewModel = mViewModel;



            // The null checks run on the local copy of mViewModel, so a setViewModel call from
            // another thread between the check and the write cannot cause a null dereference.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMessage = viewModel.message;

                viewModelMessageJavaLangObjectNull = (viewModelMessage) != (null);
                if (viewModelMessageJavaLangObjectNull) {




                    viewModelMessage.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root and fills an 11-entry array with the tagged views and the
     * included binding, following the slot layout declared in sIncludes.
     */
    public PageConversationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PageConversationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 8 is the number of observable local fields, matching ids 0–7 in onFieldChange.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is captured, and setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (cz.elvitro.camelot.databinding.LayoutCamelotButtonBinding) bindings[10];
        // Registers the included binding as a child, so it is managed together with this one.
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cz.elvitro.camelot.views.styleables.StyleableEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cz.elvitro.camelot.views.styleables.TintedImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (cz.elvitro.camelot.views.styleables.TintedImageButton) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 3);
        // Source ids 1, 2 and 3 select ttlAction, sendAction and moreAction in
        // _internalCallbackOnClick. The 0x100 pass of executeBindings attaches them to
        // mboundView6, mboundView8 and mboundView9.
        mCallback40 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        mCallback41 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty for the first pass, so listeners, theme colours and all
        // view-model values get applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x100. Every mask below that tests bits 0–8 includes 0x100, so
                // this bit alone refreshes everything. Assignment rather than OR drops older bits,
                // because the full refresh covers them.
                mDirtyFlags = 0x100L;
        }
        // The included layout keeps its own flags, so it must be invalidated separately.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if this binding or the included button binding has any dirty
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34: binding id of "viewModel"
        if (34 == variableId) {
            setViewModel((cz.elvitro.camelot.viewmodels.conversation.ConversationDetailViewModel) variable);
        }
        else {
            // Any other id returns false, so callers can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.elvitro.camelot.viewmodels.conversation.ConversationDetailViewModel ViewModel) {
        // Moves observation slot 7 from the old view model to the new one, so the new model's
        // whole-object notifications set bit 0x80.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every view-model mask, so a new view model causes all its fields
            // to be re-read and their nested observables re-registered.
            mDirtyFlags |= 0x80L;
        }
        // Notifies anyone observing this binding's viewModel property (id 34).
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner for any lifecycle-aware values it binds.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id given at registration: 0 isOnline, 1 publisher, 2
        // filteredMessages, 3 currentTTLShortText, 4 chatFileModel, 5 message, 6 currentTTL, 7 the
        // view model. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChatFileModelPublisherIsOnline((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelChatFileModelPublisher((androidx.databinding.ObservableField<cz.elvitro.camelot.managers.chat.PublishChatManager>) object, fieldId);
            case 2 :
                return onChangeViewModelFilteredMessages((androidx.databinding.ObservableArrayList<cz.elvitro.camelot.models.ChatMessageModel>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentTTLShortText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelChatFileModel((androidx.databinding.ObservableField<cz.elvitro.camelot.models.ChatFileModel>) object, fieldId);
            case 5 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCurrentTTL((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModel((cz.elvitro.camelot.viewmodels.conversation.ConversationDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChatFileModelPublisherIsOnline(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChatFileModelPublisherIsOnline, int fieldId) {
        // Only field id 0 counts, which is the id an ObservableField reports when its value is
        // set. Other property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatFileModelPublisher(androidx.databinding.ObservableField<cz.elvitro.camelot.managers.chat.PublishChatManager> ViewModelChatFileModelPublisher, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilteredMessages(androidx.databinding.ObservableArrayList<cz.elvitro.camelot.models.ChatMessageModel> ViewModelFilteredMessages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTTLShortText(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentTTLShortText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatFileModel(androidx.databinding.ObservableField<cz.elvitro.camelot.models.ChatFileModel> ViewModelChatFileModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTTL(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCurrentTTL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cz.elvitro.camelot.viewmodels.conversation.ConversationDetailViewModel ViewModel, int fieldId) {
        // Only whole-object notifications (id 0) from the view model set 0x80. Notifications
        // naming a single property id are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives during the pass
        // sets fresh bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cz.elvitro.camelot.models.ChatFileModel> viewModelChatFileModel = null;
        androidx.databinding.ObservableField<cz.elvitro.camelot.managers.chat.PublishChatManager> viewModelChatFileModelPublisher = null;
        androidx.databinding.ObservableArrayList<cz.elvitro.camelot.models.ChatMessageModel> viewModelFilteredMessages = null;
        java.lang.String viewModelCurrentTTLShortTextGet = null;
        boolean viewModelChatFileModelPublisherIsOnlineGet = false;
        androidx.recyclerview.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        java.lang.String viewModelMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentTTLShortText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelChatFileModelPublisherIsOnline = null;
        cz.elvitro.camelot.viewmodels.conversation.ConversationDetailViewModel viewModel = mViewModel;
        boolean viewModelCurrentTTLGetJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCurrentTTL = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        int colorSecondaryBackgroundColor = 0;
        cz.elvitro.camelot.managers.chat.PublishChatManager viewModelChatFileModelPublisherGet = null;
        cz.elvitro.camelot.models.ChatFileModel viewModelChatFileModelGet = null;
        int colorTintColor = 0;
        java.lang.Integer viewModelCurrentTTLGet = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<cz.elvitro.camelot.models.ChatMessageModel> viewModelMessageBinding = null;
        java.lang.Boolean viewModelChatFileModelPublisherIsOnlineGetBoxed = null;
        int viewModelChatFileModelPublisherIsOnlineGetColorGreenColorColorSecondaryBackgroundColor = 0;
        int viewModelCurrentTTLGetJavaLangObjectNullColorSecondaryBackgroundColorColorTintColor = 0;

        // Bits 0–8 (mask 0x1ff) stand for the eight observables plus the full refresh. Bits
        // 0x200/0x400 and 0x800/0x1000 are added during this pass to record which side of each
        // colour choice was taken.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x184 means the list or the view model changed. filteredMessages is re-registered
            // under id 2 even when null, which drops the previous list's registration.
            if ((dirtyFlags & 0x184L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.filteredMessages
                        viewModelFilteredMessages = viewModel.filteredMessages;
                        // read viewModel.messageBinding
                        viewModelMessageBinding = viewModel.messageBinding;
                    }
                    updateRegistration(2, viewModelFilteredMessages);
            }
            // 0x188 means the short TTL text changed, or the view model or a full refresh requires
            // it.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentTTLShortText
                        viewModelCurrentTTLShortText = viewModel.currentTTLShortText;
                    }
                    updateRegistration(3, viewModelCurrentTTLShortText);


                    if (viewModelCurrentTTLShortText != null) {
                        // read viewModel.currentTTLShortText.get()
                        viewModelCurrentTTLShortTextGet = viewModelCurrentTTLShortText.get();
                    }
            }
            // 0x193 covers every link of viewModel.chatFileModel.get().publisher.get().isOnline. A
            // change to any link re-reads the whole chain and moves registrations 4, 1 and 0 to
            // the current objects. Example: setting a new chatFileModel value sets 0x10, and after
            // that the new model's publisher and isOnline are observed instead of the old ones.
            if ((dirtyFlags & 0x193L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chatFileModel
                        viewModelChatFileModel = viewModel.chatFileModel;
                    }
                    updateRegistration(4, viewModelChatFileModel);


                    if (viewModelChatFileModel != null) {
                        // read viewModel.chatFileModel.get()
                        viewModelChatFileModelGet = viewModelChatFileModel.get();
                    }


                    if (viewModelChatFileModelGet != null) {
                        // read viewModel.chatFileModel.get().publisher
                        viewModelChatFileModelPublisher = viewModelChatFileModelGet.publisher;
                    }
                    updateRegistration(1, viewModelChatFileModelPublisher);


                    if (viewModelChatFileModelPublisher != null) {
                        // read viewModel.chatFileModel.get().publisher.get()
                        viewModelChatFileModelPublisherGet = viewModelChatFileModelPublisher.get();
                    }


                    if (viewModelChatFileModelPublisherGet != null) {
                        // read viewModel.chatFileModel.get().publisher.get().isOnline
                        viewModelChatFileModelPublisherIsOnline = viewModelChatFileModelPublisherGet.isOnline;
                    }
                    updateRegistration(0, viewModelChatFileModelPublisherIsOnline);


                    if (viewModelChatFileModelPublisherIsOnline != null) {
                        // read viewModel.chatFileModel.get().publisher.get().isOnline.get()
                        viewModelChatFileModelPublisherIsOnlineGetBoxed = viewModelChatFileModelPublisherIsOnline.get();
                    }


                    // A null anywhere in the chain leaves the boxed value null, which safeUnbox
                    // turns into false, so the offline colour is used.
                    viewModelChatFileModelPublisherIsOnlineGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChatFileModelPublisherIsOnlineGetBoxed);
                if((dirtyFlags & 0x193L) != 0) {
                    // Records which colour the send button needs: 0x400 when online (the green
                    // resource), 0x200 when offline (the theme's secondary background, read
                    // further down).
                    if(viewModelChatFileModelPublisherIsOnlineGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.message;
                    }
                    updateRegistration(5, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageGet = viewModelMessage.get();
                    }
            }
            // layoutManager is read through a getter and is not observed. It is refreshed only
            // when the view model changes or on a full refresh.
            if ((dirtyFlags & 0x180L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentTTL
                        viewModelCurrentTTL = viewModel.currentTTL;
                    }
                    updateRegistration(6, viewModelCurrentTTL);


                    if (viewModelCurrentTTL != null) {
                        // read viewModel.currentTTL.get()
                        viewModelCurrentTTLGet = viewModelCurrentTTL.get();
                    }


                    viewModelCurrentTTLGetJavaLangObjectNull = (viewModelCurrentTTLGet) == (null);
                if((dirtyFlags & 0x1c0L) != 0) {
                    // A null currentTTL value sets 0x1000 (secondary background colour needed),
                    // and any value sets 0x800 (tint colour needed).
                    if(viewModelCurrentTTLGetJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        // The secondary background colour is fetched when either choice needs it: 0x200 for an
        // offline send button, or 0x1000 for a null TTL. Example: isOnline true and a TTL of 60
        // set 0x400 and 0x800, so only the tint colour is read.
        if ((dirtyFlags & 0x1200L) != 0) {

                // read ThemeManager.getInstance().getCurrentTheme().getSecondaryBackgroundColor()
                colorSecondaryBackgroundColor = cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getSecondaryBackgroundColor();
        }
        if ((dirtyFlags & 0x800L) != 0) {

                // read ThemeManager.getInstance().getCurrentTheme().getTintColor()
                colorTintColor = cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getTintColor();
        }
        // Send button colour: green from resources, resolved through mboundView8's context, when
        // the publisher is online; otherwise the secondary background colour read above.
        if ((dirtyFlags & 0x193L) != 0) {

                // read viewModel.chatFileModel.get().publisher.get().isOnline.get() ? @color/greenColor : ThemeManager.getInstance().getCurrentTheme().getSecondaryBackgroundColor()
                viewModelChatFileModelPublisherIsOnlineGetColorGreenColorColorSecondaryBackgroundColor = ((viewModelChatFileModelPublisherIsOnlineGet) ? (getColorFromResource(mboundView8, R.color.greenColor)) : (colorSecondaryBackgroundColor));
        }
        // TTL button tint: the secondary background colour when no TTL is set, and the theme's
        // tint colour otherwise.
        if ((dirtyFlags & 0x1c0L) != 0) {

                // read viewModel.currentTTL.get() == null ? ThemeManager.getInstance().getCurrentTheme().getSecondaryBackgroundColor() : ThemeManager.getInstance().getCurrentTheme().getTintColor()
                viewModelCurrentTTLGetJavaLangObjectNullColorSecondaryBackgroundColorColorTintColor = ((viewModelCurrentTTLGetJavaLangObjectNull) ? (colorSecondaryBackgroundColor) : (colorTintColor));
        }
        // Runs only on a full refresh and sets the static theme colours, the text watcher that
        // feeds the reverse listener, and the three click listeners. These theme colours are read
        // only here, so a theme change reaches these views only through invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getTertiaryBackgroundColor()));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getTertiaryBackgroundColor()));
            // Sets a fixed flag on the included button layout; it takes effect when
            // executeBindingsOn runs that binding at the end of this pass.
            this.mboundView21.setDisableBottomPadding(true);
            this.mboundView3.setCardBackgroundColor(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundColor());
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundColor()));
            this.mboundView6.setOnClickListener(mCallback40);
            this.mboundView8.setOnClickListener(mCallback41);
            this.mboundView9.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView1.setLayoutManager(viewModelLayoutManager);
            // The included button layout receives the same view model as this page.
            this.mboundView21.setViewModelBase(viewModel);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Rebinds the message list using messageBinding as the item binding and
            // filteredMessages as the items, with null for the adapter, item ids and view-holder
            // factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelMessageBinding), viewModelFilteredMessages, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Pushes the message text into the field. This is the forward half of the two-way
            // binding handled by mboundView4androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView6.setTintColor(viewModelCurrentTTLGetJavaLangObjectNullColorSecondaryBackgroundColorColorTintColor);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Shows the short TTL text, or null when the view model or its field is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCurrentTTLShortTextGet);
        }
        if ((dirtyFlags & 0x193L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelChatFileModelPublisherIsOnlineGetColorGreenColorColorSecondaryBackgroundColor));
        }
        // Runs the included binding last, so it sees the view model and padding flag that were
        // just set on it.
        executeBindingsOn(mboundView21);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cz.elvitro.camelot.viewmodels.conversation.ConversationDetailViewModel viewModel = mViewModel;


        // sourceId identifies the listener that fired. mViewModel is read at click time, so a
        // click does nothing while no view model is set.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.ttlAction();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.sendAction();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.moreAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
