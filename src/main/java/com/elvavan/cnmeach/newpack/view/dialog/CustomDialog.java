/*
 * Builds and shows the app's dialogs from one configurable object. A factory or constructor fixes
 * the DialogStyle and listFlag, which is the useAlertDialog switch; setters only store texts,
 * colours, backgrounds and listeners in fields. The first onSignal or show runs buildDialog: with
 * useAlertDialog true, an AlertDialog.Builder (or a progress dialog) gets those fields; otherwise
 * a themed Dialog is given a style-specific layout whose buttons are wrapped in ButtonStyler
 * holders, after which applyTextViews fills the shared text views. Later onSignal calls reuse the
 * built dialog, so configuration must precede the first one; dismiss also resets App dialog state.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.ActivityListener;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.callback.StateListener;
import com.elvavan.cnmeach.newpack.widget.ButtonStyler;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 弹出对话框
 *
 */

public class CustomDialog implements Serializable, PopupDialog, PromptDialog, ConfirmDialog, MessageDialog,
		NewCustomDialog, AlertDialogUtil, CommonDialog, IosStyleDialog, RechargePromptDialog, SimpleAlertDialog,
		SimpleDialog, ActionSheetDialog, IconListDialog {
	StateListener stateListener;
	//是否使用AlertDialog
	private boolean useAlertDialog = true;
	private boolean useBackListener = true;
	private boolean autoDismiss = true;
	
	/**
	 * Gates the icon block in applyTextViews; false by default.
	 */
	private boolean showIcon = false;
	/**
	 * Passed to setCancelable of the Builder or the Dialog during buildDialog, so it only counts
	 * when set before the first build.
	 */
	private boolean cancelable = true;
	
	/**
	 * When the title is empty, applyTextViews shows the home_dialog_title string in its place, and
	 * the AlertDialog path sets no title at all.
	 */
	private String title = "";
	/**
	 * An empty message hides the dialog_message view in the custom path and leaves the builder
	 * without a message in the AlertDialog path.
	 */
	private String message = "";
	/**
	 * Rows of the plain list styles; set only by the String[] constructor and read by the list
	 * layouts and by setupItems.
	 */
	private String[] listItems;
	/**
	 * Rows of the single-choice styles, paired with checkedIndex, which must lie inside this array
	 * whenever a row is pre-checked.
	 */
	private String[] singleChoiceItems;
	
	/**
	 * Text of the single centre button in the custom path or of the only positive button in the
	 * AlertDialog path; null or empty keeps the layout text or the BtnOk string.
	 */
	private String confirmText;
	/**
	 * Left button in custom layouts and positive button of the AlertDialog two-button setup.
	 */
	private String positiveText;
	/**
	 * Right button in custom layouts and negative button of the AlertDialog two-button setup;
	 * empty falls back to BtnCancel there.
	 */
	private String negativeText;
	
	/**
	 * Colour strings handed to Color.parseColor, which throws IllegalArgumentException for text it
	 * cannot parse, so values such as "#FF3366" are expected; null or empty leaves the layout
	 * colour.
	 */
	private String negativeColor;
	private String positiveColor;
	
	/**
	 * Read by the custom-view layouts; in the AlertDialog path buildDialog also sets it as the
	 * builder view for any style when non-null.
	 */
	private View customView = null;
	
	private CheckableItem[] checkItems;
	
	OnBooleanChangeListener listener;
	
	OnPojoSelectListener dialogAction = null;
	/**
	 * Created during field initialisation, which runs before any constructor body, so when
	 * RecordClickListener and TagClickListener receive this, activity, style and the texts are
	 * still unset.
	 */
	View.OnClickListener contentClickListener = new RecordClickListener(this);
	View.OnClickListener actionClickListener = new TagClickListener(this);
	boolean checkedState = false;
	
	public void setConfirmText(String confirmText){
		this.confirmText = confirmText;
	}
	
	/**
	 * Listeners are kept in fields and handed to ButtonStyler when the layout is built: positive
	 * goes to the left button, negative to the right, centre to the single button.
	 */
	public void setPositiveListener(SignalListener listener){
		this.leftListener = listener;
	}
	public void setNegativeListener(SignalListener listener){
		this.rightListener = listener;
	}
	public void setCenterListener(SignalListener listener){
		this.centerListener = listener;
	}
	/**
	 * Despite their names, setCancelCallback stores indexListener, the same field
	 * setListener(IndexListener) writes, and setConfirmCallback stores cancelClickCallback.
	 */
	public void setCancelCallback(IndexListener listener){
		this.indexListener = listener;
	}
	public void setConfirmCallback(IndexListener listener){
		this.cancelClickCallback = listener;
	}
	
	/**
	 * Drawable resource ids; -1, the default, means keep the layout background. They are applied
	 * with setBackgroundResource after each ButtonStyler is created.
	 */
	public void setLeftButtonBackground(int resid){
		this.leftButtonBackground = resid;
	}
	public void setRightButtonBackground(int resid){
		this.rightButtonBackground = resid;
	}
	
	/**
	 * listFlag is passed as useAlertDialog: true builds a system AlertDialog, false the custom
	 * layout. Only the custom path has a layout for this style, so with true the builder falls to
	 * its default branch and shows just title and message, without the icon.
	 */
	public static CustomDialog newGuildDialog(final BaseActivity context, boolean listFlag, final String title, String msg, int resid){
		return new CustomDialog(context, listFlag, DialogStyle.STYLE_GUILD_DIALOG, title, msg, resid);
	}
	
	public static CustomDialog newJinlanpuDialog(final BaseActivity context, boolean listFlag, final String title, String msg, int resid){
		return new CustomDialog(context, listFlag, DialogStyle.STYLE_JINLANPU_DIALOG, title, msg, resid);
	}
	
	/**
	 * The rows come from list; listener2 is called with the created adapter during the build and
	 * must be non-null, since layoutDeleteCache calls it without a check.
	 */
	public static CustomDialog newDeleteCacheDialog(final BaseActivity context, boolean listFlag, ArrayList list, String title, OnDeleteItemListener listener, OnAdapterItemSelectListener listener2){
		return new CustomDialog(context, listFlag, DialogStyle.STYLE_DELETE_CACHE, list, title, listener, listener2);
	}
	
	/**
	 * items and resids are handed together to StringIconArrayAdapter in the custom path, one icon
	 * resource per name.
	 */
	public static CustomDialog newInviteTaskDialog(final BaseActivity context, boolean listFlag, String[] items, int[] resids, OnIndexChangeListener listener2){
		return new CustomDialog(context, listFlag, DialogStyle.STYLE_INVATE_TASK, items, resids, listener2);
	}
	
	/**
	 * Uses the constructor whose title precedes the style; a row click goes to
	 * DismissItemClickListener, with listener kept in indexSelectListener.
	 */
	public static CustomDialog newOrgInviteCheckDialog(final BaseActivity context, boolean listFlag, String title, String[] items, OnIndexSelectListener listener){
		return new CustomDialog(context, listFlag, title, DialogStyle.STYLE_ORG_INVATE_CHECK, items, listener);
	}
	
	/**
	 * Most factories pass an empty title and message, so the caller fills them with setters before
	 * onSignal; an empty title shows as the home_dialog_title string in the custom path.
	 */
	public static CustomDialog newTwoButtonDialog(final BaseActivity context, final boolean listFlag){
		  return new CustomDialog(context,listFlag, DialogStyle.STYLE_TWO_BUTTON_DIALOG_NORMAL,"","");
	  }
	
	/**
	 * In the custom path this style is one of the few for which buildDialog sets
	 * setCanceledOnTouchOutside(true).
	 */
	public static CustomDialog newTwoButtonThreeDialog(final BaseActivity context, final boolean listFlag){
		  return new CustomDialog(context,listFlag, DialogStyle.STYLE_TWO_BUTTON_THREE_DIALOG_NORMAL,"","");
	  }
	
	public static CustomDialog newWeddingFinishDialog(final BaseActivity context, final boolean listFlag){
		  return new CustomDialog(context,listFlag, DialogStyle.STYLE_WEDDING_FINISH,"","");
	  }
	
	public static CustomDialog newOrgFuliDialog(final BaseActivity context, final boolean listFlag){
		  return new CustomDialog(context,listFlag, DialogStyle.STYLE_ORG_FULI,"","");
	  }
	
	public static CustomDialog newAddOrgSuccessDialog(final BaseActivity context, final boolean listFlag){
		  return new CustomDialog(context,listFlag, DialogStyle.STYLE_ADD_ORG_SUCCESS,"","");
	  }
	
	/**
	 * useHtml makes applyTextViews parse the message with Html.fromHtml; the recharge-help layout
	 * gets no button wiring and closes on a touch outside.
	 */
	public static CustomDialog newRechargeHelpDialog(final BaseActivity context, final boolean listFlag, boolean useHtml){
		  return new CustomDialog(context,listFlag, DialogStyle.STYLE_RECHARGE_HELP,"","",useHtml);
	  }
	
	/**
	 * num becomes formatArg, substituted into the string_is_call_red_or_sugar text of the
	 * checkbox; listener is stored in the listener field.
	 */
	public static CustomDialog newWeddingRedDialog(final BaseActivity context, final boolean listFlag, OnBooleanChangeListener listener, String num){
		  return new CustomDialog(context,listFlag, DialogStyle.STYLE_WEDDING_RED,"","",listener,num);
	  }
	
	public static CustomDialog newWeddingSugarDialog(final BaseActivity context, final boolean listFlag, OnBooleanChangeListener listener, String num){
		  return new CustomDialog(context,listFlag, DialogStyle.STYLE_WEDDING_SUGAR,"","",listener,num);
	  }
	
	/**
	 * 创建一个仅包含一个确认按钮的对话框
	 * @param context
	 * @return
	 */
	public static CustomDialog newOneButtonDialog(final BaseActivity context, final boolean listFlag){
	  return new CustomDialog(context,listFlag, DialogStyle.STYLE_ONE_BUTTON_DIALOG_NORMAL,"","");
  }
	
	/**
	 * Same one-button dialog_normal layout as newOneButtonDialog, built by layoutHongbao.
	 */
	public static CustomDialog newHostSendHongbaoDialog(final BaseActivity context, final boolean listFlag){
		return new CustomDialog(context,listFlag, DialogStyle.STYLE_HOST_SEND_HONGBAO,"","");
	}
	
  /**
   * 创建一个包含确认和取消根据自定义布局决定的对话框
   * @param context
   * @param listFlag
   * @return
   */
  public static CustomDialog newCustomViewDialog(final BaseActivity context, final boolean listFlag, View customView){
	// In the custom path customView is moved into the dialog_content_view container; in the
	// AlertDialog path it becomes the builder view.
	return new CustomDialog(context,listFlag, DialogStyle.STYLE_TWO_BUTTON_DIALOG_WITH_CUSTOM_VIEW,"","",customView);
}
  
  /**
   * 创建一个仅包含列表项的对话框
   * @param context
   * @param listFlag
   * @return
   */
  public static CustomDialog newListItemDialog(final BaseActivity context, final boolean listFlag, String[] items){
	// Title left empty; in the AlertDialog path setupItems shows the rows without buttons, and in
	// the custom path layoutListItemNoButton hides both button bars.
	return new CustomDialog(context,listFlag, DialogStyle.STYLE_NO_BUTTON_DIALOG_WITH_LIST_ITEM,"",items);
}
  
  /**
   * 创建一个仅包含列表项和标题的对话框
   * @param context
   * @param listFlag
   * @return
   */
  public static CustomDialog newListItemDialogWithTitle(final BaseActivity context, final boolean listFlag, String title, String[] items){
	return new CustomDialog(context,listFlag, DialogStyle.STYLE_NO_BUTTON_DIALOG_WITH_LIST_ITEM,title,items);
}
  
  
/**
 * 创建一个仅包含提示语的对话框
 * @param context
 * @param listFlag
 * @return
 */
  public static CustomDialog newNoButtonDialog(final BaseActivity context, final boolean listFlag){
	return new CustomDialog(context,listFlag, DialogStyle.STYLE_NO_BUTTON_DIALOG_NORMAL,"","");
  }
  
  /**
   * 创建一个带关闭按钮的单选列表对话框
   * @param context
   * @param listFlag
   * @return
   */
    public static CustomDialog newSingleChoiceCloseDialog(final BaseActivity context, final boolean listFlag, String[] items, int pos,boolean listItemChecked){
  	// pos is the initially checked row, marked only when listItemChecked is true, and then it must
  	// be a valid index into items. With listFlag true the builder has no case for this style and
  	// shows the rows only through the generic setSingleChoiceItems call in buildDialog.
  	return new CustomDialog(context,listFlag, DialogStyle.STYLE_ONE_BUTTON_DIALOG_WITH_SINGLE_CHOICE_TITLE_CLOSE_LIST_ITEM,"",items,pos,listItemChecked);
    }
	
	/**
	 * The first call builds the dialog, and buildDialog ends by showing it; later calls show that
	 * same instance, so fields changed by setters after the first call never reach the shown
	 * views.
	 */
	public void onSignal(){
		if(this.dialog!=null)
			show();
		else
			buildDialog();
	}
	
	/**对话框类型Key*/
	DialogStyle style;
	
	/**对话框实体*/
	Dialog dialog;
	/**
	 * Host activity used as the dialog context and, in layoutDivorce, for getString and
	 * getResources.
	 */
	BaseActivity activity;
	
	/**
	 * -1 means no resource icon.
	 */
	private int iconResource = -1;
	/**
	 * Used as the AlertDialog icon when non-null and passed to ImageRecycler.recycleBitmap on
	 * dismiss.
	 */
	private Bitmap iconBitmap;
	private String progressText;
	private String editText;
	
	/**
	 * Values that the layout methods copy into ButtonStyler holders; reassigning a field after a
	 * build does not change the listener a holder was already given.
	 */
	SignalListener centerListener;
	SignalListener leftListener;
	SignalListener rightListener;
	
	/**
	 * indexListener is written by setListener(IndexListener), setCancelCallback(IndexListener) and
	 * setCallback(CustomDialogCallback).
	 */
	IndexListener indexListener;
	IndexListener cancelClickCallback;
	
	
	/**
	 * Created only by the custom layout methods, so they stay null in the AlertDialog path;
	 * confirmButton reads them at click time.
	 */
	private ButtonStyler centerButtonHolder;
	private ButtonStyler leftButtonHolder;
	private ButtonStyler rightButtonHolder; 
	
	private OnAdapterItemSelectListener adapterSelectListener;
	OnDeleteItemListener deleteListener;
	OnIndexChangeListener indexChangeListener;
	OnIndexSelectListener indexSelectListener;
	OnBooleanChangeListener dismListener;
	/**
	 * Raw list passed to DeleteCacheAdapter.setItems.
	 */
	private ArrayList cacheItems;
	/**
	 * Row names for the invite and org-invite lists; in the invite style iconResIds is handed to
	 * the adapter alongside it.
	 */
	private String[] itemNames;
	private int[] iconResIds;
	
	private int leftButtonBackground = -1;
	private int rightButtonBackground = -1;
	private int centerButtonBackground = -1;
	
	/**
	 * Extra lines shown by applyTextViews when the layout has second_dialog_message or
	 * three_dialog_message; empty text hides the view, and colour 0 means keep the layout colour,
	 * so fully transparent black cannot be chosen.
	 */
	private String secondMessage;
	private int secondMessageColor;
	private String thirdMessage;
	private int thirdMessageColor;
	
	/**
	 * Argument for the red/sugar checkbox text.
	 */
	private String formatArg;
	private boolean useHtml;
	/**
	 * Views looked up by applyTextViews after a layout is set; each is null when the layout lacks
	 * its id.
	 */
	private TextView progressMessageView;
	private TextView titleView = null;
	private TextView dialogMessageView = null;
	private TextView secondMessageView;
	
	private TextView thirdMessageView;
	private ImageView iconView = null;
	

	/**
	 * Pre-selected row for the single-choice styles; in the AlertDialog path it is also the
	 * builder's initial choice.
	 */
	int checkedIndex;
	/**
	 * Decides whether layoutSingleChoiceCloseTitle marks checkedIndex; layoutSingleChoice marks it
	 * unconditionally.
	 */
	private boolean listItemChecked;
	CheckableTitleListAdapter checkAdapter;

	int listIndex = 0;
	/**
	 * True for the single- and multi-choice layouts and false for the plain list; the value is
	 * also passed to the adapters built there.
	 */
	private boolean listMode = false;
	/**
	 * Adapter of the last built checkable list; each list layout overwrites it.
	 */
	CheckableListAdapter adapterHolder;
	ActivityListener dialogListener;
	ListView listView;
	/**
	 * Set to true by both single-choice layouts.
	 */
	boolean hasListItems = false;
	private int dismissIndex = 0;
	/**
	 * Holds the BackCancelProgressDialog that becomes dialog for the two progress styles in the
	 * AlertDialog path.
	 */
	private BackCancelProgressDialog progressDialog;
	/**
	 * Amount the progress dialog is advanced by right after setMax(100).
	 */
	private int progressIncrement = 1;
	/**暂未使用*/
	private final int maxProgress = 100;
	/**
	 * Checked flags parallel to itemTexts for the multi-choice styles; resized to itemTexts.length
	 * before use.
	 */
	private boolean[] itemChecked;
	private String[] itemTexts;
	
	/**
	 * Image of the guild and jinlanpu layouts, applied as the image view background.
	 */
	private int iconResId;

	private TextWatcher editTextWatcher;

	/**
	 * 基础对话框创建
	 * @param context  Context上下文
	 * @param useAlertDialog_  是否使用系统对话框，否则自定义
	 * @param style_ 样式Key
	 * @param title_ 标题
	 * @param message_ 信息显示
	 */
	public CustomDialog(BaseActivity context,
			boolean useAlertDialog_, DialogStyle style_, String title_, String message_){
		// Constructors only store fields; nothing is inflated or shown until onSignal, show or a
		// display alias triggers buildDialog.
		this.activity = context;
		this.useAlertDialog = useAlertDialog_;
		this.title = title_;
		this.message = message_;
		this.style = style_;
	}
	
	/**
	 * Same as the base constructor plus iconResId for the guild and jinlanpu layouts.
	 */
	public CustomDialog(BaseActivity context,
			boolean useAlertDialog_, DialogStyle style_, String title_, String message_, int resId){
		this.activity = context;
		this.useAlertDialog = useAlertDialog_;
		this.style = style_;
		this.title = title_;
		this.message = message_;
		this.iconResId = resId;
	}
	
	public CustomDialog(BaseActivity context,
			boolean useAlertDialog_, DialogStyle style_, String title_, String message_, boolean useHtml_){
		this.activity = context;
		this.useAlertDialog = useAlertDialog_;
		this.title = title_;
		this.message = message_;
		this.style = style_;
		this.useHtml = useHtml_;
	}
	
	public CustomDialog(BaseActivity context,
			boolean useAlertDialog_, DialogStyle style_, String title_, String message_, View customView_){
		this.activity = context;
		this.useAlertDialog = useAlertDialog_;
		this.title = title_;
		this.message = message_;
		this.style = style_;
		this.customView = customView_;
	}
	
	/**
	 * listener and formatArg serve the wedding red and sugar layouts.
	 */
	public CustomDialog(BaseActivity context,
			boolean useAlertDialog_, DialogStyle style_, String title_, String message_, OnBooleanChangeListener listener, String formatArg_){
		this.activity = context;
		this.useAlertDialog = useAlertDialog_;
		this.title = title_;
		this.message = message_;
		this.style = style_;
		this.listener = listener;
		this.formatArg = formatArg_;
	}
	
	/**
	 * 创建带列表项的属性
	 */
	public CustomDialog(BaseActivity context,
			boolean useAlertDialog_, DialogStyle style_, String title_, String[] listItems_){
		this.activity = context;
		this.useAlertDialog = useAlertDialog_;
		this.title = title_;
		this.listItems = listItems_;
		this.style = style_;
	}
	
	/**
	 * 创建带单选的对话框属性
	 */
	public CustomDialog(BaseActivity context,
			boolean useAlertDialog_, DialogStyle style_, String title_, String[] listItems_,int checkedIndex_, boolean listItemChecked_){
		// listItemChecked_ only matters for the title-close layout; checkedIndex_ is also the
		// AlertDialog builder's initial choice.
		this.activity = context;
		this.useAlertDialog = useAlertDialog_;
		this.title = title_;
		this.singleChoiceItems = listItems_;
		this.checkedIndex = checkedIndex_;
		this.style = style_;
		this.listItemChecked = listItemChecked_;
	}
	
	public CustomDialog(BaseActivity context,
			boolean useAlertDialog_, DialogStyle style_, ArrayList listItems_, String title_, OnDeleteItemListener listener, OnAdapterItemSelectListener listener2){
		this.activity = context;
		this.useAlertDialog = useAlertDialog_;
		this.style = style_;
		this.cacheItems = listItems_;
		this.title = title_;
		this.deleteListener = listener;
		this.adapterSelectListener = listener2;
	}
	
	public CustomDialog(BaseActivity context,
			boolean useAlertDialog_, DialogStyle style_, String[] itemNames, int[] iconResIds, OnIndexChangeListener listener){
		this.activity = context;
		this.useAlertDialog = useAlertDialog_;
		this.style = style_;
		this.itemNames = itemNames;
		this.iconResIds = iconResIds;
		this.indexChangeListener = listener;
	}
	
	public CustomDialog(BaseActivity context,
			boolean useAlertDialog_, String title, DialogStyle style_, String[] itemNames, OnIndexSelectListener listener){
		this.activity = context;
		this.useAlertDialog = useAlertDialog_;
		this.style = style_;
		this.title = title;
		this.itemNames = itemNames;
		this.indexSelectListener = listener;
	}
	/**
	 * 创建对话框，包含两个按钮
	 * @param dialog
	 */
	private void layoutTwoButtons(Dialog dialog){
		// Inflates dialog_normal and reveals its two-button bar; the left ButtonStyler gets
		// leftListener and the right one rightListener as they are at build time.
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_normal);
		leftButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.left_button),
				leftListener);
		rightButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.right_button),
				rightListener);
		
		// Only the two-button bar of dialog_normal is made visible here; one_button_layout is not
		// touched.
		View layout = dialog.findViewById(com.elvavan.duimianduixiang.R.id.two_button_layout);
		layout.setVisibility(View.VISIBLE);
		{
			// Custom texts replace the layout defaults only when non-empty.
			if(leftButtonHolder!=null&&hasText(positiveText))
				leftButtonHolder.applyText(positiveText);
			if(rightButtonHolder!=null&&hasText(negativeText)) 
				rightButtonHolder.applyText(negativeText);
			// -1 marks an unset background.
			if(leftButtonBackground!=-1) {
				leftButtonHolder.button.setBackgroundResource(leftButtonBackground);
			}
			if(rightButtonBackground!=-1) {
				rightButtonHolder.button.setBackgroundResource(rightButtonBackground);
			}
			// parseColor throws on an unrecognised string, and the exception propagates out of
			// buildDialog before the dialog is shown.
			if (hasText(negativeColor)) {
				rightButtonHolder.button.setTextColor(Color.parseColor(negativeColor));
			}
			
			if (hasText(positiveColor)) {
				leftButtonHolder.button.setTextColor(Color.parseColor(positiveColor));
			}
			
			// Any click listener set on these buttons earlier is replaced, since a View keeps a
			// single OnClickListener.
			bindDismissClick(leftButtonHolder);
			bindDismissClick(rightButtonHolder);
		}
	}
	
	/**
	 * Same wiring as layoutTwoButtons on the dialog_three_txt_normal layout, except that only
	 * negativeColor is applied; positiveColor has no effect in this style.
	 */
	private void layoutThreeText(Dialog dialog){
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_three_txt_normal);
		leftButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.left_button),
				leftListener);
		rightButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.right_button),
				rightListener);
		
		View layout = dialog.findViewById(com.elvavan.duimianduixiang.R.id.two_button_layout);
		layout.setVisibility(View.VISIBLE);
		{
			if(leftButtonHolder!=null&&hasText(positiveText))
				leftButtonHolder.applyText(positiveText);
			if(rightButtonHolder!=null&&hasText(negativeText)) 
				rightButtonHolder.applyText(negativeText);
			if(leftButtonBackground!=-1) {
				leftButtonHolder.button.setBackgroundResource(leftButtonBackground);
			}
			if(rightButtonBackground!=-1) {
				rightButtonHolder.button.setBackgroundResource(rightButtonBackground);
			}
			
			if (hasText(negativeColor)) {
				rightButtonHolder.button.setTextColor(Color.parseColor(negativeColor));
			}
			
			bindDismissClick(leftButtonHolder);
			bindDismissClick(rightButtonHolder);
		}
	}
	
	/**
	 * One left button on dialog_wedding_finish; no bar is toggled here, so the layout's own
	 * visibility applies.
	 */
	private void layoutWeddingFinish(Dialog dialog){
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_wedding_finish);
		leftButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.left_button),
				leftListener);
			if(leftButtonHolder!=null&&hasText(positiveText))
				leftButtonHolder.applyText(positiveText);
			if(leftButtonBackground!=-1) {
				leftButtonHolder.button.setBackgroundResource(leftButtonBackground);
			}
			bindDismissClick(leftButtonHolder);
	}
	
	/**
	 * Same single-button wiring as layoutWeddingFinish on the dialog_org_fuli layout.
	 */
	private void layoutOrgFuli(Dialog dialog){
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_org_fuli);
		leftButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.left_button),
				leftListener);
			if(leftButtonHolder!=null&&hasText(positiveText))
				leftButtonHolder.applyText(positiveText);
			if(leftButtonBackground!=-1) {
				leftButtonHolder.button.setBackgroundResource(leftButtonBackground);
			}
			bindDismissClick(leftButtonHolder);
	}
	
	/**
	 * Same single-button wiring as layoutWeddingFinish on the dialog_add_org_success layout.
	 */
	private void layoutAddOrgSuccess(Dialog dialog){
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_add_org_success);
		leftButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.left_button),
				leftListener);
			if(leftButtonHolder!=null&&hasText(positiveText))
				leftButtonHolder.applyText(positiveText);
			if(leftButtonBackground!=-1) {
				leftButtonHolder.button.setBackgroundResource(leftButtonBackground);
			}
			bindDismissClick(leftButtonHolder);
	}
	
	/**
	 * Inflates dialog_recharge_help only; no button is wired, and buildDialog lets this style
	 * close on a touch outside.
	 */
	private void layoutRechargeHelp(Dialog dialog){
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_recharge_help);
	}
	
	/**
	 * Two buttons plus a checkbox; the left button gets SubmitClickListener through
	 * bindSimpleClick instead of the ConfirmDismissClickListener the right one gets.
	 */
	private void layoutWeddingRedOrSugar(Dialog dialog){
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_wedding_red_or_sugar);
		leftButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.left_button),
				leftListener);
		rightButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.right_button),
				rightListener);
		CheckBox checkBox = (CheckBox) dialog.findViewById(com.elvavan.duimianduixiang.R.id.checkbox_gift_broadcast);
		// String.format fills the placeholder of string_is_call_red_or_sugar with formatArg.
		checkBox.setText(String.format(App.appContext.getString(com.elvavan.duimianduixiang.R.string.string_is_call_red_or_sugar),formatArg));
		checkBox.setOnClickListener(new AutoCheckListener(this, checkBox));
		View layout = dialog.findViewById(com.elvavan.duimianduixiang.R.id.two_button_layout);
		layout.setVisibility(View.VISIBLE);
		{
			if(leftButtonHolder!=null&&hasText(positiveText))
				leftButtonHolder.applyText(positiveText);
			if(rightButtonHolder!=null&&hasText(negativeText)) 
				rightButtonHolder.applyText(negativeText);
			if(leftButtonBackground!=-1) {
				leftButtonHolder.button.setBackgroundResource(leftButtonBackground);
			}
			if(rightButtonBackground!=-1) {
				rightButtonHolder.button.setBackgroundResource(rightButtonBackground);
			}
			bindSimpleClick(leftButtonHolder);
			bindDismissClick(rightButtonHolder);
		}
	}
	
	/**
	 * Divorce dialog on dialog_normal: the fixed string_force_divorce and string_title_divorce
	 * texts, the ok-selector background and the white text are applied first, so setPositiveText,
	 * setNegativeText and the background setters still override them below.
	 */
	private void layoutDivorce(Dialog dialog){
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_normal);
		leftButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.left_button),
				leftListener);
		rightButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.right_button),
				rightListener);
		
		// These strings are read through activity, while the wedding layout reads its string
		// through App.appContext.
		leftButtonHolder.applyText(activity.getString(com.elvavan.duimianduixiang.R.string.string_force_divorce));
		rightButtonHolder.applyText(activity.getString(com.elvavan.duimianduixiang.R.string.string_title_divorce));
		rightButtonHolder.applyBackground(activity.getResources().getDrawable(com.elvavan.duimianduixiang.R.drawable.dialogbox_button_ok_selector));
		rightButtonHolder.applyTextColor("#FFFFFF");
		
		View layout = dialog.findViewById(com.elvavan.duimianduixiang.R.id.two_button_layout);
		layout.setVisibility(View.VISIBLE);
		{
			if(leftButtonHolder!=null&&hasText(positiveText))
				leftButtonHolder.applyText(positiveText);
			if(rightButtonHolder!=null&&hasText(negativeText)) 
				rightButtonHolder.applyText(negativeText);
			if(leftButtonBackground!=-1) {
				leftButtonHolder.button.setBackgroundResource(leftButtonBackground);
			}
			if(rightButtonBackground!=-1) {
				rightButtonHolder.button.setBackgroundResource(rightButtonBackground);
			}
			bindDismissClick(leftButtonHolder);
			bindDismissClick(rightButtonHolder);
		}
	}
	
	/**
	 * 创建自定义的对话框 
	 * @param dialog
	 */
	private void layoutCustomViewTwoButtons(Dialog dialog){
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_with_custom_view);
		View layout = dialog.findViewById(com.elvavan.duimianduixiang.R.id.two_button_layout);
		layout.setVisibility(View.VISIBLE);
		leftButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.left_button),
				leftListener);
		rightButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.right_button),
				rightListener);
		// The container for customView; it must exist in dialog_with_custom_view, as it is used
		// without a null check.
		LinearLayout contentLayout = (LinearLayout) dialog.findViewById(com.elvavan.duimianduixiang.R.id.dialog_content_view);
		if(customView!=null){
			// 将自定义视图移出原父布局后放入内容区
			ViewParent parent = customView.getParent();
			// addView throws IllegalStateException for a view that already has a parent, as
			// happens when the same customView was placed by an earlier build.
			if(parent!=null)
				((ViewGroup)parent).removeView(customView);
			contentLayout.addView(customView);
		}
		{
			if(leftButtonBackground!=-1) {
				leftButtonHolder.button.setBackgroundResource(leftButtonBackground);
			}
			if(rightButtonBackground!=-1) {
				rightButtonHolder.button.setBackgroundResource(rightButtonBackground);
			}
			if(leftButtonHolder!=null&&hasText(positiveText))
				leftButtonHolder.applyText(positiveText);
			if(rightButtonHolder!=null&&hasText(negativeText)) 
				rightButtonHolder.applyText(negativeText);
			bindDismissClick(leftButtonHolder);
			bindDismissClick(rightButtonHolder);
		}
	}
	

	/**
	 * 创建对话框，包含一个按钮
	 * @param dialog
	 */
	private void layoutOneButton(Dialog dialog){
		// One-button variant of dialog_normal: only one_button_layout is made visible and the
		// centre button gets centerListener.
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_normal);
		
		View layout = dialog.findViewById(com.elvavan.duimianduixiang.R.id.one_button_layout);
		layout.setVisibility(View.VISIBLE);
		centerButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.center_button),
				centerListener);
		{
			if(hasText(confirmText))
				centerButtonHolder.applyText(confirmText);
			if(centerButtonBackground!=-1) {
				centerButtonHolder.button.setBackgroundResource(centerButtonBackground);
			}
			bindDismissClick(centerButtonHolder);
		}
	}
	
	
	/**
	 * 创建对话框，包含一个按钮
	 * @param dialog
	 */
	private void layoutHongbao(Dialog dialog){
		// Same wiring as layoutOneButton; only the order of background and text differs, which
		// does not change the result.
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_normal);
		
		View layout = dialog.findViewById(com.elvavan.duimianduixiang.R.id.one_button_layout);
		layout.setVisibility(View.VISIBLE);
		centerButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.center_button),
				centerListener);
		{
			if(centerButtonBackground!=-1) {
				centerButtonHolder.button.setBackgroundResource(centerButtonBackground);
			}
			if(hasText(confirmText))
				centerButtonHolder.applyText(confirmText);
			bindDismissClick(centerButtonHolder);
		}
	}
	
	/**
	 * Inflates the edit layout, hides its message view and focuses the input field; the message
	 * stays hidden even when set, because applyTextViews never makes it visible again.
	 */
	private void layoutEditShowName(Dialog dialog){
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_edit_show_name);
		leftButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.left_button),
				leftListener);
		rightButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.right_button),
				rightListener);
		
		View layout = dialog.findViewById(com.elvavan.duimianduixiang.R.id.two_button_layout);
		layout.setVisibility(View.VISIBLE);
		
		View layout2 = dialog.findViewById(com.elvavan.duimianduixiang.R.id.dialog_message);
		layout2.setVisibility(View.GONE);
		
		EditText inputView = (EditText) dialog.findViewById(com.elvavan.duimianduixiang.R.id.dialog_edit);
		// A null editText leaves the field empty.
		inputView.setText(editText);
		inputView.addTextChangedListener(editTextWatcher);
		inputView.setFocusable(true);
		inputView.setFocusableInTouchMode(true);
		inputView.requestFocus();
		// The keyboard request is delayed 100 ms; a TimerTask runs on the Timer's own background
		// thread, not the UI thread.
		Timer timer = new Timer();

		TimerTask task = new ShowKeyboardTask(this, inputView);
		timer.schedule(task, 100);
		
		{
			bindDismissClick(leftButtonHolder);
			bindDismissClick(rightButtonHolder);
		}
	}
	
	/**
	 * 创建对话框，没有按钮
	 * @param dialog
	 */
	private void layoutNoButton(Dialog dialog){
		// Message-only layout with no buttons; buildDialog lets this style close on a touch
		// outside.
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_nobutton_normal);
	}
	
	/**
	 * 创建列表类型对话框，无按钮
	 */
	private void layoutListItem(Dialog dialog){
		// Plain string rows for STYLE_PERSON_CHANGE_BACKGROUND_DIALOG; listItems must be non-null,
		// since the loop iterates it directly.
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_with_list_item);
		hideButtonLayouts(dialog);
		// RecommendListAdapter is given this copied list, not the array itself.
		ArrayList items = new ArrayList<String>();
		for(String itme: listItems){
			items.add(itme);
		}
		RecommendListAdapter adapter = new RecommendListAdapter(this, items);
		listView = (ListView) dialog.findViewById(com.elvavan.duimianduixiang.R.id.center_listview);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setAdapter(adapter);
		
		itemClickListener = new ItemPickListener(this);
		listView.setOnItemClickListener(itemClickListener);
	}
	
	private AdapterView.OnItemClickListener itemClickListener;
	private AdapterView.OnItemClickListener secondItemClickListener;
	
	/**
	 * 创建公会对话框
	 * @param dialog
	 */
	private void layoutGuild(Dialog dialog){
		// Fills title, message and icon directly, then applyTextViews writes the same dialog_title
		// and dialog_message views again: an empty title becomes home_dialog_title and an empty
		// message hides the message view.
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_guild);
		leftButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.left_button),
				leftListener);
		rightButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.right_button),
				rightListener);
			if (leftButtonHolder != null && hasText(positiveText))
				leftButtonHolder.applyText(positiveText);
			if (rightButtonHolder != null && hasText(negativeText))
				rightButtonHolder.applyText(negativeText);
			
			if (leftButtonBackground != -1) {
				leftButtonHolder.button.setBackgroundResource(leftButtonBackground);
			}
			
			if (rightButtonBackground != -1) {
				rightButtonHolder.button.setBackgroundResource(rightButtonBackground);
			}
			
			TextView mTitle = (TextView)dialog.findViewById(com.elvavan.duimianduixiang.R.id.dialog_title);
			mTitle.setText(title);
			TextView mMessage = (TextView)dialog.findViewById(com.elvavan.duimianduixiang.R.id.dialog_message);
			mMessage.setText(message);
			ImageView mIcon = (ImageView) dialog.findViewById(com.elvavan.duimianduixiang.R.id.dialoge_image);
			mIcon.setBackgroundResource(iconResId);
			
			bindDismissClick(leftButtonHolder);
			bindDismissClick(rightButtonHolder);
	}
	
	/**
	 * 创建锦兰谱对话框
	 * @param dialog
	 */
	private void layoutJinlanpu(Dialog dialog){
		// Identical to layoutGuild except for the dialog_jinlanpu layout.
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_jinlanpu);
		leftButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.left_button),
				leftListener);
		rightButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.right_button),
				rightListener);
		
			if (leftButtonHolder != null && hasText(positiveText))
				leftButtonHolder.applyText(positiveText);
			if (rightButtonHolder != null && hasText(negativeText))
				rightButtonHolder.applyText(negativeText);
			
			if (leftButtonBackground != -1) {
				leftButtonHolder.button.setBackgroundResource(leftButtonBackground);
			}
			
			if (rightButtonBackground != -1) {
				rightButtonHolder.button.setBackgroundResource(rightButtonBackground);
			}
			
			TextView mTitle = (TextView)dialog.findViewById(com.elvavan.duimianduixiang.R.id.dialog_title);
			mTitle.setText(title);
			TextView mMessage = (TextView)dialog.findViewById(com.elvavan.duimianduixiang.R.id.dialog_message);
			mMessage.setText(message);
			ImageView mIcon = (ImageView) dialog.findViewById(com.elvavan.duimianduixiang.R.id.dialoge_image);
			mIcon.setBackgroundResource(iconResId);
			
			bindDismissClick(leftButtonHolder);
			bindDismissClick(rightButtonHolder);
	}
	
	/**
	 * Row clicks reach cacheItemClickListener only when one was set through create(...,
	 * ClickListenerInterface); the adapter is handed last to adapterSelectListener, which must be
	 * non-null.
	 */
	private void layoutDeleteCache(Dialog dialog){
		setDialogLayout(dialog,com.elvavan.duimianduixiang.R.layout.delete_cache_dialog_layout);
		
		TextView mTitle = (TextView)dialog.findViewById(com.elvavan.duimianduixiang.R.id.tv_title);
		mTitle.setText(title);
		
		ListView listView = (ListView) dialog.findViewById(com.elvavan.duimianduixiang.R.id.cache_listview);
		// DeleteCacheAdapter is given this first, then the cache list through setItems.
		DeleteCacheAdapter adapter = new DeleteCacheAdapter(this);
		adapter.setItems(this.cacheItems);
		listView.setItemsCanFocus(false);
		listView.setAdapter(adapter);
		if (cacheItemClickListener != null)
			listView.setOnItemClickListener(cacheItemClickListener);
		adapterSelectListener.onAdapterSelected(adapter);
	}
	
	/**
	 * Titled list of itemNames with both button bars hidden; a row click goes to
	 * DismissItemClickListener.
	 */
	private void layoutOrgInviteCheck(Dialog dialog){
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_with_list_item);
		ListView listView = (ListView) dialog.findViewById(com.elvavan.duimianduixiang.R.id.center_listview);
		
		TextView mTitle = (TextView)dialog.findViewById(com.elvavan.duimianduixiang.R.id.dialog_title);
		mTitle.setText(title);
		
		dialog.findViewById(com.elvavan.duimianduixiang.R.id.one_button_layout).setVisibility(View.GONE);
		dialog.findViewById(com.elvavan.duimianduixiang.R.id.two_button_layout).setVisibility(View.GONE);
		
		StringArrayAdapter adapter = new StringArrayAdapter(this,itemNames);
		listView.setItemsCanFocus(false);
		listView.setOnItemClickListener(new DismissItemClickListener(this));
		listView.setAdapter(adapter);
		
	}
	
	/**
	 * 创建邀请列表列表
	 */
	private void layoutInviteTask(Dialog dialog){
		// No title is set here, so applyTextViews later fills dialog_title in this layout with
		// home_dialog_title; rows go to DismissItemSelectListener.
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_with_list_item);
		ListView listView = (ListView) dialog.findViewById(com.elvavan.duimianduixiang.R.id.center_listview);
		dialog.findViewById(com.elvavan.duimianduixiang.R.id.one_button_layout).setVisibility(View.GONE);
		dialog.findViewById(com.elvavan.duimianduixiang.R.id.two_button_layout).setVisibility(View.GONE);
		
		StringIconArrayAdapter adapter = new StringIconArrayAdapter(this,itemNames,iconResIds);
		listView.setItemsCanFocus(false);
		listView.setOnItemClickListener(new DismissItemSelectListener(this));
		listView.setAdapter(adapter);
		
	}
	

	/**
	 * Builds the plain list first, which hides both bars, then reveals the two-button bar; in the
	 * other order the bar would end up hidden.
	 */
	private void layoutListItemTwoButtons(Dialog dialog){
		layoutListItemNoButton(dialog);
		View layout = dialog.findViewById(com.elvavan.duimianduixiang.R.id.two_button_layout);
		layout.setVisibility(View.VISIBLE);
		// this.dialog is the same object as the parameter here, because buildDialog assigns it
		// before calling any layout method.
		leftButtonHolder = new ButtonStyler((Button)this.dialog.findViewById(com.elvavan.duimianduixiang.R.id.left_button),
				leftListener);
		rightButtonHolder = new ButtonStyler((Button)this.dialog.findViewById(com.elvavan.duimianduixiang.R.id.right_button),
				rightListener);
		
		if(leftButtonBackground!=-1) {
			leftButtonHolder.button.setBackgroundResource(leftButtonBackground);
		}
		
		if(rightButtonBackground!=-1) {
			rightButtonHolder.button.setBackgroundResource(rightButtonBackground);
		}
		if (leftButtonHolder != null && hasText(positiveText))
			leftButtonHolder.applyText(positiveText);
		if (rightButtonHolder != null && hasText(negativeText))
			rightButtonHolder.applyText(negativeText);
		bindDismissClick(leftButtonHolder);
		bindDismissClick(rightButtonHolder);
	}
	
	/**
	 * Plain list followed by the single centre button, revealed after layoutListItemNoButton hid
	 * both bars.
	 */
	private void layoutListItemOneButton(Dialog dialog){
		layoutListItemNoButton(dialog);
		View layout = dialog.findViewById(com.elvavan.duimianduixiang.R.id.one_button_layout);
		layout.setVisibility(View.VISIBLE);
		centerButtonHolder = new ButtonStyler((Button)this.dialog.findViewById(com.elvavan.duimianduixiang.R.id.center_button),
				centerListener);
		if(centerButtonBackground!=-1) {
			centerButtonHolder.button.setBackgroundResource(centerButtonBackground);
		}
		if (hasText(confirmText))
			centerButtonHolder.applyText(confirmText);
		bindDismissClick(centerButtonHolder);
	}
	
	/**
	 * 创建列表类型对话框，无按钮
	 * @param dialog
	 */
	private void layoutListItemNoButton(Dialog dialog){
		
		// Each string becomes an unchecked CheckableItem, and listMode false is both stored and
		// passed to CheckableListAdapter.
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_with_list_item);
		hideButtonLayouts(dialog);
		ArrayList items = new ArrayList<CheckableItem>();
		for(String itme: listItems){
			CheckableItem dataItem = new CheckableItem(this);
			dataItem.text = itme;
			items.add(dataItem);
		}
		listMode = false;
		adapterHolder = new CheckableListAdapter(this, items, false);
		listView = (ListView) dialog.findViewById(com.elvavan.duimianduixiang.R.id.center_listview);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setAdapter(adapterHolder);
		
		itemClickListener = new ItemChoiceListener(this);
		listView.setOnItemClickListener(itemClickListener);
	}
	
	/**
	 * Marks checkedIndex as checked unconditionally, so it must be in range: with three items,
	 * checkedIndex 3 makes items.get throw IndexOutOfBoundsException during the build.
	 */
	private void layoutSingleChoice(Dialog dialog){
		hasListItems = true;
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_with_list_item);
		hideButtonLayouts(dialog);
		ArrayList items = new ArrayList<CheckableItem>();
		for(String itme: singleChoiceItems){
			CheckableItem dataItem = new CheckableItem(this);
			dataItem.text = itme;
			items.add(dataItem);
		}
		CheckableItem item = (CheckableItem) items.get(checkedIndex);
		item.checked = true;
		listMode = true;
		adapterHolder = new CheckableListAdapter(this, items, listMode);
		listView = (ListView) dialog.findViewById(com.elvavan.duimianduixiang.R.id.center_listview);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setAdapter(adapterHolder);
		
		// Row clicks here go to secondItemClickListener (ListSelectionListener), not
		// itemClickListener.
		secondItemClickListener = new ListSelectionListener(this);
		listView.setOnItemClickListener(secondItemClickListener);
	}
	
	/**
	 * The pre-check is skipped when listItemChecked is false, so checkedIndex then need not be
	 * valid; the adapter is CheckableTitleListAdapter in checkAdapter, not adapterHolder.
	 */
	private void layoutSingleChoiceCloseTitle(Dialog dialog){
		hasListItems = true;
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_with_title_close_list_item);
		hideButtonLayouts(dialog);
		ArrayList items = new ArrayList<CheckableItem>();
		for(String itme: singleChoiceItems){
			CheckableItem dataItem = new CheckableItem(this);
			dataItem.text = itme;
			items.add(dataItem);
		}
		if (listItemChecked) {
			CheckableItem item = (CheckableItem) items.get(checkedIndex);
			item.checked = true;
		}
		listMode = true;
		checkAdapter = new CheckableTitleListAdapter(this, items, listMode);
		listView = (ListView) dialog.findViewById(com.elvavan.duimianduixiang.R.id.center_listview);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setAdapter(checkAdapter);
		
		// The title view is handed to TimeLabelSelectListener; applyTextViews fills it after this,
		// with home_dialog_title when title is empty.
		TextView title = (TextView) dialog.findViewById(com.elvavan.duimianduixiang.R.id.dialog_title);
		secondItemClickListener = new TimeLabelSelectListener(this,title);
		listView.setOnItemClickListener(secondItemClickListener);
	}
	
	/**
	 * Reveals the one-button bar after layoutSingleChoice hid it.
	 */
	private void layoutSingleChoiceOneButton(Dialog dialog){
		layoutSingleChoice(dialog);
		View layout = dialog.findViewById(com.elvavan.duimianduixiang.R.id.one_button_layout);
		layout.setVisibility(View.VISIBLE);
		centerButtonHolder = new ButtonStyler((Button)this.dialog.findViewById(com.elvavan.duimianduixiang.R.id.center_button),
				centerListener);
		if(centerButtonBackground!=-1) {
			centerButtonHolder.button.setBackgroundResource(centerButtonBackground);
		}
		if (hasText(confirmText))
			centerButtonHolder.applyText(confirmText);
		bindDismissClick(centerButtonHolder);
	}
	private void layoutSingleChoiceCloseOneButton(Dialog dialog){
		layoutSingleChoiceCloseTitle(dialog);
		View layout = dialog.findViewById(com.elvavan.duimianduixiang.R.id.one_button_layout);
		layout.setVisibility(View.VISIBLE);
		View close = dialog.findViewById(com.elvavan.duimianduixiang.R.id.close);
		// The close view gets DismissClickListener with this and the dialog.
		close.setOnClickListener(new DismissClickListener(this,dialog));
		centerButtonHolder = new ButtonStyler((Button)this.dialog.findViewById(com.elvavan.duimianduixiang.R.id.center_button),
				centerListener);
		if(centerButtonBackground!=-1) {
			centerButtonHolder.button.setBackgroundResource(centerButtonBackground);
		}
		if (hasText(confirmText))
			centerButtonHolder.applyText(confirmText);
		bindDismissClick(centerButtonHolder);
	}
	
	
	/**
	 * Single-choice list followed by the two-button bar, revealed after layoutSingleChoice hid it.
	 */
	private void layoutSingleChoiceTwoButtons(Dialog dialog){
		layoutSingleChoice(dialog);
		View layout = dialog.findViewById(com.elvavan.duimianduixiang.R.id.two_button_layout);
		layout.setVisibility(View.VISIBLE);
		leftButtonHolder = new ButtonStyler((Button)this.dialog.findViewById(com.elvavan.duimianduixiang.R.id.left_button),
				leftListener);
		rightButtonHolder = new ButtonStyler((Button)this.dialog.findViewById(com.elvavan.duimianduixiang.R.id.right_button),
				rightListener);
		if(leftButtonBackground!=-1) {
			leftButtonHolder.button.setBackgroundResource(leftButtonBackground);
		}
		if(rightButtonBackground!=-1) {
			rightButtonHolder.button.setBackgroundResource(rightButtonBackground);
		}
		if (hasText(positiveText))
			leftButtonHolder.applyText(positiveText);
		if (hasText(negativeText))
			rightButtonHolder.applyText(negativeText);
		bindDismissClick(leftButtonHolder);
		bindDismissClick(rightButtonHolder);
	}
	
	/**
	 * itemTexts must be non-null and, when it has entries, itemChecked must be set too, since each
	 * row reads itemChecked[i].
	 */
	private void layoutMultiChoice(Dialog dialog){
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_with_list_item);
		hideButtonLayouts(dialog);
		ArrayList items = new ArrayList<CheckableItem>();
		listMode = true;
		// Resizes itemChecked to itemTexts.length, copying the overlap and leaving new slots
		// false: 2 flags for 4 texts copy 2 and add 2 false; 5 flags for 3 texts keep the first 3.
		if (itemChecked != null && itemChecked.length != itemTexts.length) {
			boolean[] newCheck = new boolean[itemTexts.length];
			// The smaller of the two lengths bounds the copy.
			int max = itemChecked.length > itemTexts.length ? newCheck.length : itemChecked.length;
			for (int i = 0; i < max; i++) {
				newCheck[i] = itemChecked[i];
			}
			itemChecked = newCheck;
		}
		if (itemTexts.length > 0) {
			checkItems = new CheckableItem[itemTexts.length];
			for(int i = 0 ; i<itemTexts.length ; i++){
				CheckableItem dataItem = new CheckableItem(this);
				dataItem.text = itemTexts[i];
				dataItem.checked = itemChecked[i];
				items.add(dataItem);
			}
		}
		// adapterHolder now refers to this multi-choice adapter.
		adapterHolder = new CheckableListAdapter(this, items, listMode);
		listView = (ListView) dialog.findViewById(com.elvavan.duimianduixiang.R.id.center_listview);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setAdapter(adapterHolder);
		
		choiceClickListener = new CheckedItemListener(this);
		// CHOICE_MODE_MULTIPLE lets the ListView keep several rows checked at once; clicks go to
		// CheckedItemListener.
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setOnItemClickListener(choiceClickListener);
	}
	/**
	 * Multi-choice list followed by the shared one-button bar.
	 */
	private void layoutMultiChoiceOneButton(Dialog dialog){
		layoutMultiChoice(dialog);
		showOneButtonBar(dialog);
	}

	private AdapterView.OnItemClickListener choiceClickListener;
	
	private void layoutMultiChoiceTwoButtons(Dialog dialog){
		layoutMultiChoice(dialog);
		showTwoButtonBar(dialog);
	}

	/**
	 * Shared bar helpers for the list and progress layouts; they must run after a layout
	 * containing the bar ids and after this.dialog is set, since the button lookups go through
	 * this.dialog.
	 */
	private void showOneButtonBar(Dialog dialog) {
		View layout2 = dialog.findViewById(com.elvavan.duimianduixiang.R.id.one_button_layout);
		layout2.setVisibility(View.VISIBLE);
		centerButtonHolder = new ButtonStyler((Button)this.dialog.findViewById(com.elvavan.duimianduixiang.R.id.center_button),
				centerListener);
		if(centerButtonBackground!=-1) {
			centerButtonHolder.button.setBackgroundResource(centerButtonBackground);
		}
		if (hasText(confirmText))
			centerButtonHolder.applyText(confirmText);
		bindDismissClick(centerButtonHolder);
	}
	
	private void showTwoButtonBar(Dialog dialog) {
		View layout = dialog.findViewById(com.elvavan.duimianduixiang.R.id.two_button_layout);
		layout.setVisibility(View.VISIBLE);
		leftButtonHolder = new ButtonStyler((Button)this.dialog.findViewById(com.elvavan.duimianduixiang.R.id.left_button),
				leftListener);
		rightButtonHolder = new ButtonStyler((Button)this.dialog.findViewById(com.elvavan.duimianduixiang.R.id.right_button),
				rightListener);
		if(leftButtonBackground!=-1) {
			leftButtonHolder.button.setBackgroundResource(leftButtonBackground);
		}
		
		if(rightButtonBackground!=-1) {
			rightButtonHolder.button.setBackgroundResource(rightButtonBackground);
		}
		
		if (hasText(positiveText))
			leftButtonHolder.applyText(positiveText);
		if (hasText(negativeText))
			rightButtonHolder.applyText(negativeText);
		bindDismissClick(leftButtonHolder);
		bindDismissClick(rightButtonHolder);
	}
	
	/**
	 * Progress layout with both bars hidden; no progress value is set in this path.
	 */
	private void layoutProgress(Dialog dialog){
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_with_progressbar);
		hideButtonLayouts(dialog);
	}
	private void layoutProgressOneButton(Dialog dialog){
		layoutProgress(dialog);
		showOneButtonBar(dialog);
	}
	
	private void layoutProgressTwoButtons(Dialog dialog){
		layoutProgress(dialog);
		showTwoButtonBar(dialog);
	}
	
	/**
	 * Runs after every custom layout method: looks up the shared text views by id in this.dialog
	 * and fills those the layout contains, so a layout lacking an id skips that part.
	 */
	private void applyTextViews() {
		titleView = (TextView)this.dialog.findViewById(com.elvavan.duimianduixiang.R.id.dialog_title);
		secondMessageView = (TextView)this.dialog.findViewById(com.elvavan.duimianduixiang.R.id.second_dialog_message);
		thirdMessageView = (TextView)this.dialog.findViewById(com.elvavan.duimianduixiang.R.id.three_dialog_message);
		if(secondMessageView!=null){
			if(!TextUtils.isEmpty(secondMessage)) {
				secondMessageView.setVisibility(View.VISIBLE);
				secondMessageView.setText(secondMessage);
			}else {
				secondMessageView.setVisibility(View.GONE);
			}
			
			// 0 is treated as no colour set.
			if(secondMessageColor!=0) {
				secondMessageView.setTextColor(secondMessageColor);
			}
			
		}
		if(thirdMessageView!=null){
			if(!TextUtils.isEmpty(thirdMessage)) {
				thirdMessageView.setVisibility(View.VISIBLE);
				thirdMessageView.setText(thirdMessage);
			}else {
				thirdMessageView.setVisibility(View.GONE);
			}
			
			if(thirdMessageColor!=0) {
				thirdMessageView.setTextColor(thirdMessageColor);
			}
		}
		if(titleView!=null){
			// A null or empty title falls back to the home_dialog_title string.
			if(title!=null&&title.length()>0){
				titleView.setText(title);
			}else{
				titleView.setText(com.elvavan.duimianduixiang.R.string.home_dialog_title);
			}
		}
		progressMessageView = (TextView)this.dialog.findViewById(com.elvavan.duimianduixiang.R.id.progress_message);
		// Without progressText the progress message view is hidden.
		if(progressMessageView!=null){
			if(hasText(progressText)){
				progressMessageView.setText(progressText);
			}else{
				progressMessageView.setVisibility(View.GONE);
			}
		}
		dialogMessageView = (TextView)this.dialog.findViewById(com.elvavan.duimianduixiang.R.id.dialog_message);
		if(dialogMessageView!=null){
			if(message!=null&&message.length()>0){
				// Html.fromHtml turns markup such as <b>...</b> into styled text.
				if(useHtml) {
					dialogMessageView.setText(Html.fromHtml(message));
				}else {
					dialogMessageView.setText(message);
				}
			}else{
				// Only ever hides; this method never sets VISIBLE on the message view, so a view a
				// layout hid stays hidden.
				dialogMessageView.setVisibility(View.GONE);
			}
		}
		if(showIcon){
			iconView = (ImageView)dialog.findViewById(com.elvavan.duimianduixiang.R.id.icon);
			if(iconView!=null){
				if(iconView!=null){
					iconView.setVisibility(View.VISIBLE);
					iconView.setImageBitmap(iconBitmap);
				}
				if(iconResource!=-1){
					iconView.setVisibility(View.VISIBLE);
					iconView.setImageResource(iconResource);
				}
			}
		}
	}
	
	/**
	 * Does nothing for a null holder; otherwise the button click goes to
	 * ConfirmDismissClickListener with this and the holder.
	 */
	private void bindDismissClick(ButtonStyler holder){
		if(holder!=null)
			holder.button.setOnClickListener(new ConfirmDismissClickListener(this,holder));
	}
	
	/**
	 * The click goes to SubmitClickListener, which gets only this, not the holder.
	 */
	private void bindSimpleClick(ButtonStyler holder){
		if(holder!=null)
			holder.button.setOnClickListener(new SubmitClickListener(this));
	}
	
	/**
	 * Forwards a back press to dialogListener when one is set.
	 */
	final void notifyBackPressed(){
		if(this.dialogListener!=null){
			dialogListener.onBackPressed();
		}
	}

	
	
	/**
	 * Custom view in dialog_with_custom_view with the single centre button; the view is detached
	 * from an earlier parent first, as in the two-button variant.
	 */
	private void layoutCustomViewOneButton(Dialog dialog){
		setDialogLayout(dialog, com.elvavan.duimianduixiang.R.layout.dialog_with_custom_view);
		LinearLayout contentLayout = (LinearLayout) dialog.findViewById(com.elvavan.duimianduixiang.R.id.dialog_content_view);
		if(customView!=null){
			// 将自定义视图移出原父布局后放入内容区
			ViewParent parent = customView.getParent();
			if(parent!=null)
				((ViewGroup)parent).removeView(customView);
			contentLayout.addView(customView);
		}
		View oneLayout = dialog.findViewById(com.elvavan.duimianduixiang.R.id.one_button_layout);
		oneLayout.setVisibility(View.VISIBLE);
		centerButtonHolder = new ButtonStyler((Button)dialog.findViewById(com.elvavan.duimianduixiang.R.id.center_button),
				centerListener);
		if(centerButtonHolder!=null&&hasText(confirmText))
			centerButtonHolder.applyText(confirmText);
		if(centerButtonBackground!=-1) {
			centerButtonHolder.button.setBackgroundResource(centerButtonBackground);
		}
		bindDismissClick(centerButtonHolder);
	}
	
	/**
	 * Sets the content view on the passed dialog but reads the window attributes from this.dialog,
	 * so this.dialog must already be assigned; width is set to MATCH_PARENT on the attribute
	 * object the window returns.
	 */
	private void setDialogLayout(Dialog dialog,int layoutId){
		dialog.setContentView(layoutId);
		ViewGroup.LayoutParams lp = this.dialog.getWindow().getAttributes();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
	}
	
	/**
	 * system alert dialog implementation
	 */
	private void setupOneButton(AlertDialog.Builder builder){
		// FirstClickListener is kept in confirmClickListener; the button text is confirmText or
		// the BtnOk string.
		confirmClickListener = new FirstClickListener(this);
		if(hasText(confirmText))
			builder.setPositiveButton(confirmText, confirmClickListener);
		else
			builder.setPositiveButton(App.appContext.getString(com.elvavan.duimianduixiang.R.string.BtnOk), confirmClickListener);
	}

	/**
	 * system alert dialog implementation
	 */
	private void setupTwoButtons(AlertDialog.Builder builder){
		
		// positiveText falls back to BtnOk and negativeText to BtnCancel when empty.
		positiveClickListener=new SecondClickListener(this);
		negativeClickListener=new ThirdClickListener(this);
		if(hasText(positiveText))
			builder.setPositiveButton(positiveText, positiveClickListener);
		else
			builder.setPositiveButton(App.appContext.getString(com.elvavan.duimianduixiang.R.string.BtnOk), positiveClickListener);
		if(hasText(negativeText))
			builder.setNegativeButton(negativeText, negativeClickListener);
		else
			builder.setNegativeButton(App.appContext.getString(com.elvavan.duimianduixiang.R.string.BtnCancel), negativeClickListener);
		
	}
	
	/**
	 * system alert dialog implementation
	 */
	private void setupCustomViewOneButton(AlertDialog.Builder builder){
		// setView repeats the call buildDialog already made for a non-null customView; the button
		// comes from setupOneButton.
		setupOneButton(builder);
		if(customView!=null)
			builder.setView(customView);
	}

	/**
	 * system alert dialog implementation
	 */
	private void setupCustomViewTwoButtons(AlertDialog.Builder builder){
		if(customView!=null)
			builder.setView(customView);
		setupTwoButtons(builder);
		
	}
	
	/**
	 * system alert dialog implementation
	 */
	private void setupItemsOneButton(AlertDialog.Builder builder){
		setupItems(builder);
		setupOneButton(builder);
	}
	
	/**
	 * system alert dialog implementation
	 */
	private void setupItems(AlertDialog.Builder builder){
		// A null listItems leaves the builder without rows.
		if(listItems!=null){
			listClickListener = new ListItemClickListener(this);
			builder.setItems(listItems, listClickListener);
		}
	}
	
	/**
	 * system alert dialog implementation
	 */
	private void setupItemsTwoButtons(AlertDialog.Builder builder){
		
		if(listItems!=null){
			listClickListener = new ListItemClickListener(this);
			builder.setItems(listItems, listClickListener);
		}
		
		setupTwoButtons(builder);
		
	}
	
	/**
	 * system alert dialog implementation
	 */
	private void setupSingleChoice(AlertDialog.Builder builder){
		// This setSingleChoiceItems call replaces the one buildDialog made earlier, now with
		// SingleChoiceClickListener.
		if(singleChoiceItems!=null){
			singleChoiceListener = new SingleChoiceClickListener(this);
			builder.setSingleChoiceItems(singleChoiceItems, checkedIndex, singleChoiceListener);
		}
		setupOneButton(builder);
	}
	

	/**
	 * system alert dialog implementation
	 */
	private void setupSingleChoiceTwoButtons(AlertDialog.Builder builder){
		if(singleChoiceItems!=null){
			singleChoiceListener = new SingleChoiceClickListener(this);
			builder.setSingleChoiceItems(singleChoiceItems, checkedIndex, singleChoiceListener);
		}
		
		setupTwoButtons(builder);
		
	}
	
	/**
	 * system alert dialog implementation
	 */
	private void setupMultiChoice(AlertDialog.Builder builder){
		// Same resize of itemChecked as layoutMultiChoice; a null itemChecked is passed through,
		// which AlertDialog.Builder treats as no rows checked.
		if(itemTexts!=null){
			multiChoiceListener = new SelectionChangeListener(this);
			
			if (itemChecked != null && itemChecked.length != itemTexts.length) {
				boolean[] newCheck = new boolean[itemTexts.length];
				int max = itemChecked.length > itemTexts.length ? newCheck.length : itemChecked.length;
				for (int i = 0; i < max; i++) {
					newCheck[i] = itemChecked[i];
				}
				itemChecked = newCheck;
			}
			builder.setMultiChoiceItems(itemTexts, itemChecked, multiChoiceListener);
		} 
		setupOneButton(builder);
	}

	/**
	 * system alert dialog implementation
	 */
	private void setupMultiChoiceTwoButtons(AlertDialog.Builder builder){
		if(itemTexts!=null){
			// Unlike the one-button variant, rows go to MultiSelectListener rather than
			// SelectionChangeListener.
			multiChoiceListener = new MultiSelectListener(this);
			
			if (itemChecked != null && itemChecked.length != itemTexts.length) {
				boolean[] newCheck = new boolean[itemTexts.length];
				int max = itemChecked.length > itemTexts.length ? newCheck.length : itemChecked.length;
				for (int i = 0; i < max; i++) {
					newCheck[i] = itemChecked[i];
				}
				itemChecked = newCheck;
			}
			builder.setMultiChoiceItems(itemTexts, itemChecked, multiChoiceListener);
		}
		setupTwoButtons(builder);
	}
	

	/**
	 * system alert dialog implementation
	 */
	private void setupProgress(AlertDialog.Builder builder) {
		// Creates the progress dialog itself and stores it in dialog directly, so buildDialog
		// skips builder.create(); the builder's title, message, icon, cancelable flag and key
		// listener are therefore not applied to it.
		progressDialog = new BackCancelProgressDialog(this,activity);
		if(title!=null){
			progressDialog.setTitle(title);
		}
		// Horizontal bar with an explicit maximum of 100, advanced by progressIncrement before
		// showing.
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMax(100);
		progressDialog.incrementProgressBy(progressIncrement);
		confirmClickListener = new OkClickListener(this);
		String okText = "";
		
		if(hasText(confirmText))
			okText = confirmText;
		else
			okText = App.appContext.getString(com.elvavan.duimianduixiang.R.string.BtnOk);

		// The two-argument setButton fills the positive button slot.
		progressDialog.setButton(okText, confirmClickListener);
		this.dialog = progressDialog;
	}
	
	/**
	 * system alert dialog implementation
	 */
	private void setupProgressTwoButtons(AlertDialog.Builder builder){
		progressDialog = new BackCancelProgressDialog(this,activity);
		if(title!=null){
			progressDialog.setTitle(title);
		}
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMax(100);
		progressDialog.incrementProgressBy(progressIncrement);
		// The positive button uses CancelClickListener and the negative one NegativeClickListener.
		positiveClickListener=new CancelClickListener(this);
		negativeClickListener=new NegativeClickListener(this);
		String positiveText_ = "";
		String negativeText_ = "";
		
		if(hasText(positiveText))
			positiveText_ = positiveText;
		else
			positiveText_ = App.appContext.getString(com.elvavan.duimianduixiang.R.string.BtnOk);
		if(hasText(negativeText))
			negativeText_ = negativeText;
		else
			negativeText_ = App.appContext.getString(com.elvavan.duimianduixiang.R.string.BtnCancel);

		// setButton fills the positive slot and setButton2 the negative one.
		progressDialog.setButton(positiveText_, positiveClickListener);
		progressDialog.setButton2(negativeText_, negativeClickListener);
		this.dialog = progressDialog;
	}
	
	/**
	 * 对话框展示
	 */
	public void show() {
		// A dialog shown before onSignal is built first; buildDialog ends by showing it.
		if (dialog == null) {
			buildDialog();
			return;
		}
		// Any exception from dialog.show is swallowed, and onShow is then skipped.
		try {
			dialog.show();
			if(this.dialogListener!=null)
				dialogListener.onShow();
		} catch (Exception e) {
		}
	}

	/**
	 * 创建对话框
	 */
	private void buildDialog() {
		// AlertDialog path: shared builder settings first, then a style-specific setup method adds
		// buttons or rows.
		if(useAlertDialog){
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			// customView is set for every style when present, not only for the custom-view ones.
			if(customView!=null)
				builder.setView(customView);
			// For the two single-choice styles, setupSingleChoice or setupSingleChoiceTwoButtons
			// calls setSingleChoiceItems again with its own listener, and the builder keeps the
			// later call.
			if(singleChoiceItems!=null){
				builder.setSingleChoiceItems(singleChoiceItems, checkedIndex, singleChoiceListener);
			}
			DialogInterface.OnKeyListener dialogKeyListener =  new ExitKeyListener(this);
			builder.setOnKeyListener(dialogKeyListener);
			// cancelable is applied at build time only.
			builder.setCancelable(cancelable);
			if(hasText(title))
				builder.setTitle(title);
			if(hasText(message))
				builder.setMessage(message);
			if(iconBitmap!=null)
				builder.setIcon(new BitmapDrawable(iconBitmap));
			switch(style){
			case STYLE_ONE_BUTTON_DIALOG_NORMAL:
				setupOneButton(builder);
				break;
			case STYLE_TWO_BUTTON_DIALOG_NORMAL:
				setupTwoButtons(builder);
				break;
			case STYLE_ONE_BUTTON_DIALOG_WITH_CUSTOM_VIEW:
				setupCustomViewOneButton(builder);
				break;
			case STYLE_TWO_BUTTON_DIALOG_WITH_CUSTOM_VIEW:
				setupCustomViewTwoButtons(builder);
				break;
			case STYLE_NO_BUTTON_DIALOG_WITH_LIST_ITEM:
				setupItems(builder);
				break;
			case STYLE_ONE_BUTTON_DIALOG_WITH_LIST_ITEM:
				setupItemsOneButton(builder);
				break;
			case STYLE_TWO_BUTTON_DIALOG_WITH_LIST_ITEM:
				setupItemsTwoButtons(builder);
				break;
			case STYLE_ONE_BUTTON_DIALOG_WITH_SINGLE_CHOICE_LIST_ITEM:
				setupSingleChoice(builder);
				break;
			case STYLE_TWO_BUTTON_DIALOG_WITH_SINGLE_CHOICE_LIST_ITEM:
				setupSingleChoiceTwoButtons(builder);
				break;
			case STYLE_ONE_BUTTON_DIALOG_WITH_MULTI_CHOICE_LIST_ITEM:
				setupMultiChoice(builder);
				break;
			case STYLE_TWO_BUTTON_DIALOG_WITH_MULTI_CHOICE_LIST_ITEM:
				setupMultiChoiceTwoButtons(builder);
				break;
			case STYLE_ONE_BUTTON_DIALOG_WITH_PROGRESS_BAR:
				setupProgress(builder);
				break;
			case STYLE_TWO_BUTTON_DIALOG_WITH_PROGRESS_BAR:
				setupProgressTwoButtons(builder);
				break;
			// Styles with no builder case, such as guild, delete-cache or divorce, get only the
			// shared settings above.
			default:
				break;
			}
			
			// The two progress styles already stored their own dialog, so builder.create() is
			// skipped for them.
			if (!(style == DialogStyle.STYLE_ONE_BUTTON_DIALOG_WITH_PROGRESS_BAR
					|| style == DialogStyle.STYLE_TWO_BUTTON_DIALOG_WITH_PROGRESS_BAR))
				this.dialog = builder.create();
			// Outside touches never cancel a dialog built in the AlertDialog path.
			this.dialog.setCanceledOnTouchOutside(false);
			

		}else{
			//使用自定义Dialog创建
			DialogInterface.OnKeyListener dialogKeyListener = null;
			// this.dialog is assigned before any layout method runs, because setDialogLayout and
			// the bar helpers read this.dialog rather than their parameter.
			Dialog dialog = new Dialog(activity, com.elvavan.duimianduixiang.R.style.mydialog);
			this.dialog = dialog;
			// requestWindowFeature must come before setContentView, which the layout methods call
			// next.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogKeyListener = new BackKeyListener(this);
			dialog.setOnKeyListener(dialogKeyListener);

			// Each case inflates one layout and wires its buttons and lists; styles without a case
			// get no content view from this switch.
			switch(style){
			case STYLE_ONE_BUTTON_DIALOG_NORMAL:
				layoutOneButton(dialog);
				break;
			case STYLE_TWO_BUTTON_DIALOG_NORMAL:
				layoutTwoButtons(dialog);
				break;
			case STYLE_ONE_BUTTON_DIALOG_WITH_CUSTOM_VIEW:
				layoutCustomViewOneButton(dialog);
				break;
			case STYLE_TWO_BUTTON_DIALOG_WITH_CUSTOM_VIEW:
				layoutCustomViewTwoButtons(dialog);
				break;
			case STYLE_NO_BUTTON_DIALOG_WITH_LIST_ITEM:
				layoutListItemNoButton(dialog);
				break;
			case STYLE_ONE_BUTTON_DIALOG_WITH_LIST_ITEM:
				layoutListItemOneButton(dialog);
				break;
			case STYLE_TWO_BUTTON_DIALOG_WITH_LIST_ITEM:
				layoutListItemTwoButtons(dialog);
				break;
			case STYLE_ONE_BUTTON_DIALOG_WITH_SINGLE_CHOICE_LIST_ITEM:
				layoutSingleChoiceOneButton(dialog);
				break;
			case STYLE_TWO_BUTTON_DIALOG_WITH_SINGLE_CHOICE_LIST_ITEM:
				layoutSingleChoiceTwoButtons(dialog);
				break;
			case STYLE_ONE_BUTTON_DIALOG_WITH_MULTI_CHOICE_LIST_ITEM:
				layoutMultiChoiceOneButton(dialog);
				break;
			case STYLE_TWO_BUTTON_DIALOG_WITH_MULTI_CHOICE_LIST_ITEM:
				layoutMultiChoiceTwoButtons(dialog);
				break;
			case STYLE_ONE_BUTTON_DIALOG_WITH_PROGRESS_BAR:
				layoutProgressOneButton(dialog);
				break;
			case STYLE_TWO_BUTTON_DIALOG_WITH_PROGRESS_BAR:
				layoutProgressTwoButtons(dialog);
				break;
			case STYLE_PERSON_CHANGE_BACKGROUND_DIALOG:
				layoutListItem(dialog);
				break;
			case STYLE_GUILD_DIALOG:
				layoutGuild(dialog);
				break;
			case STYLE_JINLANPU_DIALOG:
				layoutJinlanpu(dialog);
				break;
			case STYLE_INVATE_TASK:
				layoutInviteTask(dialog);
				break;
			case STYLE_ORG_INVATE_CHECK:
				layoutOrgInviteCheck(dialog);
				break;
			case STYLE_DELETE_CACHE:
				layoutDeleteCache(dialog);
				break;
			case STYLE_HOST_SEND_HONGBAO:
				layoutHongbao(dialog);
				break;
			case STYLE_EDIT_SHOW_ROOM:
				layoutEditShowName(dialog);
				break;
			case STYLE_NO_BUTTON_DIALOG_NORMAL:
				layoutNoButton(dialog);
				break;
			case STYLE_TWO_BUTTON_THREE_DIALOG_NORMAL:
				layoutThreeText(dialog);
				break;
			case STYLE_WEDDING_FINISH:
				layoutWeddingFinish(dialog);
				break;
			case STYLE_ORG_FULI:
				layoutOrgFuli(dialog);
				break;
			case STYLE_ADD_ORG_SUCCESS:
				layoutAddOrgSuccess(dialog);
				break;
			case STYLE_RECHARGE_HELP:
				layoutRechargeHelp(dialog);
				break;
			case STYLE_WEDDING_RED:
				layoutWeddingRedOrSugar(dialog);
				break;
			case STYLE_WEDDING_SUGAR:
				layoutWeddingRedOrSugar(dialog);
				break;
			case STYLE_DIVORCE_DIALOG:
				layoutDivorce(dialog);
				break;
			case STYLE_ONE_BUTTON_DIALOG_WITH_SINGLE_CHOICE_TITLE_CLOSE_LIST_ITEM:
				layoutSingleChoiceCloseOneButton(dialog);
				break;
			default:
				break;
			}
			// Runs after the layout so the text views exist; it replaces what a layout wrote into
			// dialog_title and sets or hides dialog_message.
			applyTextViews();
			dialog.setCancelable(cancelable);
			
			// Net effect of the two tests: divorce, recharge-help, three-text, invite-task and
			// no-button-normal dialogs close on an outside touch, the last two being set false
			// first and then true; every other custom style does not.
			if (!(style == DialogStyle.STYLE_DIVORCE_DIALOG || style == DialogStyle.STYLE_RECHARGE_HELP || style == DialogStyle.STYLE_TWO_BUTTON_THREE_DIALOG_NORMAL)) {
				dialog.setCanceledOnTouchOutside(false);
			}
			if (style == DialogStyle.STYLE_DIVORCE_DIALOG || style == DialogStyle.STYLE_RECHARGE_HELP
					|| style == DialogStyle.STYLE_INVATE_TASK || style == DialogStyle.STYLE_NO_BUTTON_DIALOG_NORMAL 
					|| style == DialogStyle.STYLE_TWO_BUTTON_THREE_DIALOG_NORMAL)
				dialog.setCanceledOnTouchOutside(true);
		}
		// Applied in both paths; setDialogListener(OnCancelListener) also sets it on an already
		// built dialog, so that call works before or after onSignal.
		if (cancelListener != null)
			this.dialog.setOnCancelListener(cancelListener);
		// dialog is non-null in both paths by now, so show displays it instead of calling
		// buildDialog again.
		this.show();
	}

	/** Whether the dialog has been shown and is still on screen. */
	public boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}

	/**
	 * 对话框取消展示
	 */
	public void dismiss() {
		// dialog must be non-null, which means onSignal has run at least once. After dismissing,
		// App.dialogShowing is reset and App.screenHeight is called before the listener hears of it; the
		// icon bitmap goes to ImageRecycler last.
		if (dialog != null) {
			dialog.dismiss();
		}
		// These steps run even when no dialog was ever built.
		App.dialogShowing = false;
		App.stopSnapshot();
		if(this.dialogListener!=null){
			dialogListener.onDismiss();
		}
		// The icon bitmap is handed to ImageRecycler after the listener runs; a null iconBitmap,
		// the default, is passed as is.
		ImageRecycler.recycleBitmap(iconBitmap);
	}

	/**
	 * 隐藏此前的两个按钮
	 * @param dialog
	 */
	private void hideButtonLayouts(Dialog dialog){
		// Both ids must exist in the layout, as the lookups are used without a null check.
		View layout = dialog.findViewById(com.elvavan.duimianduixiang.R.id.one_button_layout);
		layout.setVisibility(View.GONE);
		View layout2 = dialog.findViewById(com.elvavan.duimianduixiang.R.id.two_button_layout);
		layout2.setVisibility(View.GONE);
	}	
	
	/**
	 * A whitespace-only string such as " " counts as text.
	 */
	private boolean hasText(String string){
		if(string!=null&&string.length()>0)
			return true;
		else 
			return false;
	}
	

    
    /**
     * Listeners created by the setup methods and read only where they are handed to the builder or
     * the progress dialog.
     */
    private DialogInterface.OnClickListener confirmClickListener;
    private DialogInterface.OnClickListener positiveClickListener;
    private DialogInterface.OnClickListener negativeClickListener;
    private DialogInterface.OnClickListener listClickListener;
    private DialogInterface.OnClickListener singleChoiceListener;
    private DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    
	/**
	 * Setters only store fields; they reach the views at the next build, and onSignal builds just
	 * once.
	 */
	public void setNegativeText(String text){
		this.negativeText = text;
	}
	
	public void setPositiveText(String text){
		this.positiveText = text;
	}
	
	public void setMessage(String text){
		this.message = text;
	}
	
	public void setTitle(String text){
		this.title = text;
	}
	
	public void setCancelable(boolean flag){
		this.cancelable = flag;
	}

	public void setSecondMessage(String secondMessage) {
		this.secondMessage = secondMessage;
	}

	public void setThirdMessage(String thirdMessage) {
		this.thirdMessage = thirdMessage;
	}

	/**
	 * 0 keeps the layout colour.
	 */
	public void setSecondMessageColor(int secondMessageColor) {
		this.secondMessageColor = secondMessageColor;
	}

	public void setListItemChecked(boolean listItemChecked) {
		this.listItemChecked = listItemChecked;
	}

	/**
	 * Must be in range for the single-choice styles that pre-check the row.
	 */
	public void setCheckedIndex(int checkedIndex) {
		this.checkedIndex = checkedIndex;
	}

	public void setNegativeColor(String color) {
		this.negativeColor = color;
	}
	
	public void setPositiveColor(String color) {
		this.positiveColor = color;
	}

	/**
	 * Callback of the menu and button dialogs: a list row reports its position, the confirm
	 * button reports index 0, the cancel button onCancelPressed.
	 */
	public interface CustomDialogCallback {
		void onCancelPressed();
		void onButtonClicked(View button, int index);
	}

	/**
	 * Confirm callback that receives the clicked button.
	 */
	public interface ClickListener {
		void callback(View view);
	}

	/**
	 * doConfirm is called by the delete-cache factory below when a row's delete listener fires.
	 */
	public interface ClickListenerInterface {
		void doConfirm();
		void doCancel();
	}

	/**
	 * Argument-less confirm callback adapted by setPositiveListener(PositiveListener).
	 */
	public interface PositiveListener {
		void onClick();
	}

	/** Row clicks of the delete-cache list, given to create(context, flag, list, title, ...). */
	private AdapterView.OnItemClickListener cacheItemClickListener;

	/*
	 * The factories below are the names the callers use for the styles above: a two-button
	 * confirm dialog, a one-button notice, a plain list, a titled list, and the special styles.
	 */
	public static CustomDialog create(final BaseActivity context, final boolean listFlag){
		// Every alias here forwards to one of the named factories, so the style and the
		// useAlertDialog meaning of listFlag follow that factory.
		return newTwoButtonDialog(context, listFlag);
	}

	public static CustomDialog newDialog(final BaseActivity context, final boolean listFlag){
		return newTwoButtonDialog(context, listFlag);
	}

	public static CustomDialog createConfirmDialog(final BaseActivity context, final boolean listFlag){
		return newTwoButtonDialog(context, listFlag);
	}

	public static CustomDialog createMessageDialog(final BaseActivity context, final boolean listFlag){
		return newTwoButtonDialog(context, listFlag);
	}

	public static CustomDialog newConfirmDialog(final BaseActivity context, final boolean listFlag){
		return newTwoButtonDialog(context, listFlag);
	}

	public static CustomDialog createConfirm(final BaseActivity context, final boolean listFlag){
		return newTwoButtonDialog(context, listFlag);
	}

	public static CustomDialog newInstance(final BaseActivity context, final boolean listFlag){
		return newTwoButtonDialog(context, listFlag);
	}

	public static CustomDialog createDialog(final BaseActivity context, final boolean listFlag){
		return newTwoButtonDialog(context, listFlag);
	}

	/**
	 * This two-argument newGuildDialog builds a plain two-button dialog, not the guild layout of
	 * the five-argument overload.
	 */
	public static CustomDialog newGuildDialog(final BaseActivity context, final boolean listFlag){
		return newTwoButtonDialog(context, listFlag);
	}

	/**
	 * One-button aliases: the custom layout is dialog_normal with the centre button.
	 */
	public static CustomDialog createNoticeDialog(final BaseActivity context, final boolean listFlag){
		return newOneButtonDialog(context, listFlag);
	}

	public static CustomDialog createSingleButton(final BaseActivity context, final boolean listFlag){
		return newOneButtonDialog(context, listFlag);
	}

	public static CustomDialog createNotice(final BaseActivity context, final boolean listFlag){
		return newOneButtonDialog(context, listFlag);
	}

	public static CustomDialog newNoticeDialog(final BaseActivity context, final boolean listFlag){
		return newOneButtonDialog(context, listFlag);
	}

	public static CustomDialog createInfoDialog(final BaseActivity context, final boolean listFlag){
		return newOneButtonDialog(context, listFlag);
	}

	public static CustomDialog createActionDialog(final BaseActivity context, final boolean listFlag){
		return newOneButtonDialog(context, listFlag);
	}

	public static CustomDialog newSingleDialog(final BaseActivity context, final boolean listFlag){
		return newOneButtonDialog(context, listFlag);
	}

	public static CustomDialog createKnowDialog(final BaseActivity context, final boolean listFlag){
		return newOneButtonDialog(context, listFlag);
	}

	public static CustomDialog createAlertDialog(final BaseActivity context, final boolean listFlag){
		return newOneButtonDialog(context, listFlag);
	}

	public static CustomDialog createAlert(final BaseActivity context, final boolean listFlag){
		return newOneButtonDialog(context, listFlag);
	}

	public static CustomDialog createOkDialog(final BaseActivity context, final boolean listFlag){
		return newOneButtonDialog(context, listFlag);
	}

	/**
	 * A message-only dialog (no buttons, closed by a touch outside); useHtml parses the message.
	 */
	public static CustomDialog createMessageDialog(final BaseActivity context, final boolean listFlag, boolean useHtml){
		return newRechargeHelpDialog(context, listFlag, useHtml);
	}

	/**
	 * This three-argument newGuildDialog builds the recharge-help message dialog, not the guild
	 * layout.
	 */
	public static CustomDialog newGuildDialog(final BaseActivity context, final boolean listFlag, boolean useHtml){
		return newRechargeHelpDialog(context, listFlag, useHtml);
	}

	/**
	 * List aliases all build STYLE_NO_BUTTON_DIALOG_WITH_LIST_ITEM with an empty title.
	 */
	public static CustomDialog newListDialog(final BaseActivity context, final boolean listFlag, String[] items){
		return newListItemDialog(context, listFlag, items);
	}

	public static CustomDialog createListDialog(final BaseActivity context, final boolean listFlag, String[] items){
		return newListItemDialog(context, listFlag, items);
	}

	public static CustomDialog createMenuDialog(final BaseActivity context, final boolean listFlag, String[] items){
		return newListItemDialog(context, listFlag, items);
	}

	public static CustomDialog createItemDialog(final BaseActivity context, final boolean listFlag, String[] items){
		return newListItemDialog(context, listFlag, items);
	}

	public static CustomDialog createWithItems(final BaseActivity context, final boolean listFlag, String[] items){
		return newListItemDialog(context, listFlag, items);
	}

	public static CustomDialog createItemsDialog(final BaseActivity context, final boolean listFlag, String[] items){
		return newListItemDialog(context, listFlag, items);
	}

	public static CustomDialog create(final BaseActivity context, final boolean listFlag, String[] items){
		return newListItemDialog(context, listFlag, items);
	}

	/**
	 * Titled list aliases.
	 */
	public static CustomDialog createMenuDialog(final BaseActivity context, final boolean listFlag, String title, String[] items){
		return newListItemDialogWithTitle(context, listFlag, title, items);
	}

	public static CustomDialog newListInstance(final BaseActivity context, final boolean listFlag, String title, String[] items){
		return newListItemDialogWithTitle(context, listFlag, title, items);
	}

	/**
	 * The divorce dialog: its two fixed buttons report index 1 (force divorce, left) and 0
	 * (divorce, right) to the listener given to setPositiveListener(IndexListener).
	 */
	public static CustomDialog createMenu(final BaseActivity context, final boolean listFlag, String[] items){
		// layoutDivorce exists only in the custom path, so with listFlag true the builder falls to
		// its default branch and gets no buttons.
		return new CustomDialog(context, listFlag, DialogStyle.STYLE_DIVORCE_DIALOG, "", "");
	}

	/**
	 * Both build the five-argument guild or jinlanpu layout with an icon resource.
	 */
	public static CustomDialog newRankDialog(final BaseActivity context, boolean listFlag, final String title, String msg, int resid){
		return newGuildDialog(context, listFlag, title, msg, resid);
	}

	public static CustomDialog createDialog(final BaseActivity context, boolean listFlag, final String title, String msg, int resid){
		return newJinlanpuDialog(context, listFlag, title, msg, resid);
	}

	/**
	 * The delete-cache list: a row click goes to itemClickListener, a row's delete button asks
	 * listener.doConfirm.
	 */
	public static CustomDialog create(final BaseActivity context, boolean listFlag, ArrayList list, String title,
			AdapterView.OnItemClickListener itemClickListener, final ClickListenerInterface listener){
		// The no-op OnAdapterItemSelectListener is needed because layoutDeleteCache calls it
		// without a check; the OnDeleteItemListener ignores the CacheInfo and only calls
		// doConfirm.
		CustomDialog customDialog = new CustomDialog(context, listFlag, DialogStyle.STYLE_DELETE_CACHE, list, title,
				new OnDeleteItemListener() {
					public void onItemSelected(net.dalrira.CacheInfo info) {
						if (listener != null)
							listener.doConfirm();
					}
				}, new OnAdapterItemSelectListener() {
					public void onAdapterSelected(DeleteCacheAdapter adapter) {
					}
				});
		// Set before the instance is returned, so it is in place when layoutDeleteCache checks it
		// during the first build.
		customDialog.cacheItemClickListener = itemClickListener;
		return customDialog;
	}

	/**
	 * Routes to the org-invite list, whose rows go to DismissItemClickListener.
	 */
	public static CustomDialog newListDialog(final BaseActivity context, boolean listFlag, String title, String[] items, OnIndexSelectListener listener){
		return newOrgInviteCheckDialog(context, listFlag, title, items, listener);
	}

	/*
	 * Other names of the setters above.
	 */
	public void setTitleText(String text){
		// Aliases that delegate to the setters above; like them they only affect the next build.
		setTitle(text);
	}

	public void setMessageText(String text){
		setMessage(text);
	}

	public void setContentText(String text){
		setMessage(text);
	}

	public void setSubMessage(String text){
		setSecondMessage(text);
	}

	public void setSubMessageText(String text){
		setSecondMessage(text);
	}

	/**
	 * The text of the confirm button: the single button, or the left one of two.
	 */
	public void setButtonText(String text){
		// Sets both fields so the same text shows on the single centre button and on the left of
		// two buttons, and on the positive button of either AlertDialog setup.
		this.confirmText = text;
		this.positiveText = text;
	}

	public void setSingleButtonText(String text){
		setButtonText(text);
	}

	public void setPositiveButtonText(String text){
		setPositiveText(text);
	}

	public void setFirstButtonText(String text){
		setPositiveText(text);
	}

	public void setNegativeButtonText(String text){
		setNegativeText(text);
	}

	public void setSecondButtonText(String text){
		setNegativeText(text);
	}

	public void setRightButtonText(String text){
		setNegativeText(text);
	}

	public void setCancelText(String text){
		setNegativeText(text);
	}

	public void setRightButtonColor(String color){
		setNegativeColor(color);
	}

	public void setFirstButtonTextColor(String color){
		setPositiveColor(color);
	}

	public void setSecondButtonTextColor(String color){
		setNegativeColor(color);
	}

	public void setFirstButtonBackground(int resid){
		setLeftButtonBackground(resid);
	}

	public void setSecondButtonBackground(int resid){
		setRightButtonBackground(resid);
	}

	public void setCancelEnabled(boolean flag){
		setCancelable(flag);
	}

	public void showDialog(){
		// Both display aliases go through onSignal, which builds on the first call and only shows
		// afterwards.
		onSignal();
	}

	public void display(){
		onSignal();
	}

	public void dismissDialog(){
		dismiss();
	}

	/**
	 * The confirm listener: the single button, or the left one of two.
	 */
	public void setListener(SignalListener listener){
		// One listener serves both one- and two-button styles by filling leftListener and
		// centerListener; rightListener is untouched.
		this.leftListener = listener;
		this.centerListener = listener;
	}

	public void setSignalListener(SignalListener listener){
		setListener(listener);
	}

	public void setSingleButtonListener(SignalListener listener){
		setListener(listener);
	}

	public void setOnConfirmListener(SignalListener listener){
		setListener(listener);
	}

	public void setConfirmListener(SignalListener listener){
		setListener(listener);
	}

	public void setButtonListener(SignalListener listener){
		setListener(listener);
	}

	public void setButtonCallback(SignalListener listener){
		setListener(listener);
	}

	public void setDialogListener(SignalListener listener){
		setListener(listener);
	}

	public void setOnButtonClickListener(SignalListener listener){
		setListener(listener);
	}

	public void setCallback(SignalListener listener){
		setListener(listener);
	}

	/**
	 * As setCancelCallback(IndexListener) stores the list listener, this one is the confirm
	 * button's.
	 */
	public void setCancelCallback(SignalListener listener){
		setListener(listener);
	}

	/**
	 * The confirm button reports DialogInterface.BUTTON_POSITIVE.
	 */
	public void setPositiveListener(final DialogInterface.OnClickListener listener){
		setListener(new SignalListener() {
			public void onSignal() {
				// The wrapper reads the dialog field when the button fires, so the listener
				// receives the built dialog rather than the null it held at registration, with
				// DialogInterface.BUTTON_POSITIVE (-1) as which.
				listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
			}
		});
	}

	public void setCallback(IndexListener listener){
		// Resolves to setListener(IndexListener), because listener is typed IndexListener.
		setListener(listener);
	}

	/**
	 * A picked row is reported as a click; the listener receives no view.
	 */
	public void setItemClickListener(final View.OnClickListener listener){
		setListener(new IndexListener() {
			public void onIndexChanged(int index) {
				// The index is dropped and onClick receives null, so the listener must not
				// dereference its view argument.
				listener.onClick(null);
			}
		});
	}

	public void setRightButtonListener(SignalListener listener){
		setNegativeListener(listener);
	}

	public void setPositiveListener(final PositiveListener listener){
		// Adapts the argument-less PositiveListener to a SignalListener on the left and centre
		// slots.
		setListener(new SignalListener() {
			public void onSignal() {
				listener.onClick();
			}
		});
	}

	/**
	 * The confirm button reports itself to the listener.
	 */
	public void setConfirmListener(final ClickListener listener){
		setListener(new SignalListener() {
			public void onSignal() {
				// confirmButton() is evaluated at click time, when the layout has created the
				// holders.
				listener.callback(confirmButton());
			}
		});
	}

	/**
	 * The index listener of the lists: a row reports its position. On the divorce dialog the
	 * left button reports 1 and the right one 0.
	 */
	public void setListener(final IndexListener listener){
		this.indexListener = listener;
		// Must run before the first onSignal on the divorce dialog, because layoutDivorce hands
		// leftListener and rightListener to the ButtonStyler holders during the build.
		if (style == DialogStyle.STYLE_DIVORCE_DIALOG) {
			this.leftListener = new SignalListener() {
				public void onSignal() {
					listener.onIndexChanged(1);
				}
			};
			this.rightListener = new SignalListener() {
				public void onSignal() {
					listener.onIndexChanged(0);
				}
			};
		}
	}

	/**
	 * IndexListener aliases; each reaches setListener(IndexListener).
	 */
	public void setPositiveListener(IndexListener listener){
		setListener(listener);
	}

	public void setIndexListener(IndexListener listener){
		setListener(listener);
	}

	public void setItemClickListener(IndexListener listener){
		setListener(listener);
	}

	public void setOnItemClickListener(IndexListener listener){
		setListener(listener);
	}

	public void setItemSelectListener(IndexListener listener){
		setListener(listener);
	}

	public void setOnItemSelectedListener(IndexListener listener){
		setListener(listener);
	}

	public void setOnActionListener(IndexListener listener){
		setListener(listener);
	}

	public void setDialogListener(IndexListener listener){
		setListener(listener);
	}

	/**
	 * List rows report their position and the confirm button index 0; the cancel button calls
	 * onCancelPressed.
	 */
	public void setCallback(final CustomDialogCallback callback){
		// A null callback leaves every listener field unchanged.
		if (callback == null) {
			return;
		}
		this.indexListener = new IndexListener() {
			public void onIndexChanged(int index) {
				callback.onButtonClicked(null, index);
			}
		};
		// On the divorce dialog this overrides its 1/0 index mapping: the left button then
		// confirms with index 0 and the right one cancels.
		setListener(new SignalListener() {
			public void onSignal() {
				callback.onButtonClicked(confirmButton(), 0);
			}
		});
		setNegativeListener(new SignalListener() {
			public void onSignal() {
				callback.onCancelPressed();
			}
		});
	}

	/**
	 * The cancel listener of the dialog window (back key or touch outside).
	 */
	public void setDialogListener(DialogInterface.OnCancelListener listener){
		// Stored so buildDialog applies it to a dialog built later, and set at once when the
		// dialog already exists.
		this.cancelListener = listener;
		if (dialog != null)
			dialog.setOnCancelListener(listener);
	}

	private DialogInterface.OnCancelListener cancelListener;

	private View confirmButton(){
		// Prefers the left button of a two-button layout, then the centre button; null when no
		// holder was built, as in the AlertDialog path.
		if (leftButtonHolder != null)
			return leftButtonHolder.button;
		if (centerButtonHolder != null)
			return centerButtonHolder.button;
		return null;
	}
}
