/*
 * Static helpers that build and show the app's custom dialogs and toasts. Each dialog method
 * inflates a data-binding layout into a plain Dialog with no title bar and a transparent window,
 * fills in its texts, hides any view whose text is empty, wires clicks to the caller's listener,
 * and then shows it. The shorter overloads fill defaults and forward to a fuller method, with -1
 * meaning "not set". Clicks report which control was pressed, either as a standard
 * DialogInterface.BUTTON_* value or as one of this class's positive int codes. When a listener is
 * given, closing the dialog is left to that listener.
 */
package com.alletia.acldirectpromo.global;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.databinding.AlertLayoutBinding;
import com.alletia.acldirectpromo.databinding.DialogLayoutCalculadoraBinding;
import com.alletia.acldirectpromo.databinding.DialogLayoutEnoughPointsBinding;
import com.alletia.acldirectpromo.databinding.DialogLayoutFinalizarPedidoBinding;
import com.alletia.acldirectpromo.databinding.DialogLayoutNbotonsBinding;
import com.alletia.acldirectpromo.databinding.DialogLayoutPedidoFinalizadoBinding;

public class ACLUtils {

    /**
     * Codes passed as the "which" argument of DialogInterface.OnClickListener by the custom
     * dialogs below. They are positive, so they never equal the framework's negative
     * BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL values that the generic alert reports.
     */
    public static final int DIALOG_CONDICIONES  = 100;
    public static final int DIALOG_CANCELAR     = 101;
    public static final int DIALOG_FINALIZAR    = 102;
    public static final int DIALOG_ACEPTAR      = 103;
    public static final int DIALOG_VER_MIS_PEDIDOS = 104;
    public static final int DIALOG_CLOSE        = 105;
    public static final int DIALOG_WISHLIST     = 106;
    public static final int DIALOG_ADDTOCART    = 107;
    public static final int DIALOG_BOTO1        = 108;
    public static final int DIALOG_BOTO2        = 109;
    public static final int DIALOG_BOTO3        = 110;
    public static final int DIALOG_BOTO4        = 111;


    /**
     * Variant with no auto-dismiss: it passes -1 as the delay. A null context makes the call do
     * nothing instead of failing during inflation.
     */
    public static void showAlertDialogCustom(Context _context, String _strTitle, String _strText, String _strPositiveButtonText, String _strNegativeButtonText, String _strNeutralButtonText, boolean _cancelable, DialogInterface.OnClickListener _onClickListener){
        if (_context != null) {
            ACLUtils.showAlertDialogCustom(_context, _strTitle, _strText, _strPositiveButtonText, _strNegativeButtonText, _strNeutralButtonText, _cancelable, -1, _onClickListener);
        }
    }

    /**
     * Passes -1 as the colour, so the positive button keeps the colour set in the layout.
     */
    public static void showAlertDialogCustom(Context _context, String _strTitle, String _strText, String _strPositiveButtonText, String _strNegativeButtonText, String _strNeutralButtonText, boolean _cancelable, int _miliseconds, DialogInterface.OnClickListener _onClickListener){
        ACLUtils.showAlertDialogCustom(_context,_strTitle,_strText,_strPositiveButtonText,_strNegativeButtonText,_strNeutralButtonText,_cancelable,_miliseconds,_onClickListener,-1);
    }

    /**
     * One-button error popup with no title. Because the listener is null, pressing the button only
     * dismisses the dialog.
     */
    public static void showError(Context _context, String _message, String _button) {
        ACLUtils.showAlertDialogCustom(_context,null, _message, _button, null, null, true, null);
    }

    /**
     * Full builder for the generic alert. A -1 colour or delay means "leave as is". Because -1 is
     * 0xFFFFFFFF, opaque white cannot be applied through this parameter. Any button with null or
     * empty text is hidden.
     */
    public static void showAlertDialogCustom(Context _context, String _strTitle, String _strText, String _strPositiveButtonText, String _strNegativeButtonText, String _strNeutralButtonText, boolean _cancelable, int _miliseconds, DialogInterface.OnClickListener _onClickListener, int positiveButtonTextColor){
        AlertLayoutBinding mBind = DataBindingUtil.inflate(LayoutInflater.from(_context),R.layout.alert_layout,null,false);
        final Dialog d = new Dialog(_context);
        // Must come before setContentView, because Android rejects window features that are
        // requested after content has been added.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(mBind.getRoot());
        // Makes the window background transparent so only the layout's own background is drawn
        // around the content.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        d.setCancelable(_cancelable);
        if (positiveButtonTextColor != -1)
            mBind.btnPositive.setTextColor(positiveButtonTextColor);

        // GONE instead of INVISIBLE, so a missing title or message takes up no space in the
        // layout.
        if (empty(_strTitle)) {
            mBind.txtTitle.setVisibility(View.GONE);
        }else{
            mBind.txtTitle.setText(_strTitle);
        }
        if (empty(_strText)) {
            mBind.txtMessage.setVisibility(View.GONE);
        }else{
            mBind.txtMessage.setText(_strText);
        }
        // Every button follows the same rule. With a listener, the click is forwarded together
        // with the dialog and the button's BUTTON_* constant, and the dialog stays open until the
        // listener dismisses it. Without a listener, the click simply dismisses the dialog.
        if (!empty(_strPositiveButtonText)) {
            mBind.btnPositive.setText(_strPositiveButtonText);
            mBind.btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(_onClickListener!=null){
                        _onClickListener.onClick(d,DialogInterface.BUTTON_POSITIVE);
                    }else{
                        d.dismiss();
                    }
                }
            });
        } else {
            mBind.btnPositive.setVisibility(View.GONE);
        }

        if (!empty(_strNeutralButtonText)) {
            mBind.btnNeutral.setText(_strNeutralButtonText);
            mBind.btnNeutral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(_onClickListener!=null){
                        _onClickListener.onClick(d,DialogInterface.BUTTON_NEUTRAL);
                    }else{
                        d.dismiss();
                    }
                }
            });
        } else {
            mBind.btnNeutral.setVisibility(View.GONE);
        }

        if (!empty(_strNegativeButtonText)) {
            mBind.btnNegative.setText(_strNegativeButtonText);
            mBind.btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(_onClickListener!=null){
                        _onClickListener.onClick(d, DialogInterface.BUTTON_NEGATIVE);
                    }else{
                        d.dismiss();
                    }
                }
            });
        } else {
            mBind.btnNegative.setVisibility(View.GONE);
        }
        // show() throws BadTokenException when the context's window is no longer valid, for
        // example after the activity has finished. That failure is caught so the caller keeps
        // running.
        try{
            d.show();
        }catch (WindowManager.BadTokenException e) {e.printStackTrace();}
        // new Handler() binds to the calling thread's Looper. With 3000, the dialog closes after 3
        // seconds unless it was already closed. The isShowing check skips dismissing a dialog that
        // is no longer shown.
        if (_miliseconds != -1) {
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(d.isShowing()) d.dismiss();
                }
            },_miliseconds);
        }
    }

    /**
     * Callbacks for the order-confirmation dialog, with one method per button. The finalize
     * callback also receives the binding so the caller can read or update the dialog's views. None
     * of the callbacks close the dialog for you.
     */
    public interface FinalizarListener {
        void onCondicionesClicked(Dialog d);
        void onCancelarClicked(Dialog d);
        void onFinalizarClicked(Dialog d, DialogLayoutFinalizarPedidoBinding mBind);
    }

    /**
     * Builds the order-confirmation dialog with up to three buttons. Empty text hides that button,
     * and with a null listener any visible button just dismisses. Unlike the generic alert, show()
     * here is not wrapped in a try/catch.
     */
    public static void showAlertDialogCustomFinalizarPedido(Context _context, String _strText, String _strCondiciones, String _strCancelar , String _strFinalizar, boolean _cancelable, final FinalizarListener _onClickListener){
        final DialogLayoutFinalizarPedidoBinding mBind = DataBindingUtil.inflate(LayoutInflater.from(_context),R.layout.dialog_layout_finalizar_pedido,null,false);
        final Dialog d = new Dialog(_context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(mBind.getRoot());
        d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        d.setCancelable(_cancelable);

        if (empty(_strText)) {
            mBind.tvMessage.setVisibility(View.GONE);
        }else{
            mBind.tvMessage.setText(_strText);
        }

        if (!empty(_strCondiciones)) {
            mBind.btnCondiciones.setText(_strCondiciones);
            mBind.btnCondiciones.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(_onClickListener!=null){
                        _onClickListener.onCondicionesClicked(d);
                    }else{
                        d.dismiss();
                    }
                }
            });
        } else {
            mBind.btnCondiciones.setVisibility(View.GONE);
        }

        if (!empty(_strCancelar)) {
            mBind.btnCancelar.setText(_strCancelar);
            mBind.btnCancelar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(_onClickListener!=null){
                        _onClickListener.onCancelarClicked(d);
                    }else{
                        d.dismiss();
                    }
                }
            });
        } else {
            mBind.btnCancelar.setVisibility(View.GONE);
        }

        if (!empty(_strFinalizar)) {
            mBind.btnFinalizar.setText(_strFinalizar);
            mBind.btnFinalizar.bold();
            mBind.btnFinalizar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(_onClickListener!=null){
                        _onClickListener.onFinalizarClicked(d, mBind);
                    }else{
                        d.dismiss();
                    }
                }
            });
        } else {
            mBind.btnFinalizar.setVisibility(View.GONE);
        }
        d.show();
    }


    /**
     * Each shorter variant forwards to the next one, passing "" and false for the missing buttons
     * so they end up hidden. A one-button call therefore reaches the four-button builder with ""
     * for buttons 2 to 4.
     */
    public static void showAlertCustom1Boto(Context _context, String _strBoto1, boolean isB1Enabled, boolean _cancelable, DialogInterface.OnClickListener _onClickListener) {
        showAlertCustom2Botons(_context, _strBoto1, isB1Enabled, "", false, _cancelable, _onClickListener);
    }

    public static void showAlertCustom2Botons(Context _context, String _strBoto1, boolean isB1Enabled, String _strBoto2, boolean isB2Enabled, boolean _cancelable, DialogInterface.OnClickListener _onClickListener) {
        showAlertCustom3Botons(_context, _strBoto1, isB1Enabled, _strBoto2, isB2Enabled, "", false, _cancelable, _onClickListener);
    }

    public static void showAlertCustom3Botons(Context _context, String _strBoto1, boolean isB1Enabled, String _strBoto2, boolean isB2Enabled, String _strBoto3, boolean isB3Enabled, boolean _cancelable, DialogInterface.OnClickListener _onClickListener) {
        showAlertCustom4Botons(_context, _strBoto1, isB1Enabled, _strBoto2, isB2Enabled, _strBoto3, isB3Enabled, "", false, _cancelable, _onClickListener);
    }

    /**
     * Builds a stacked dialog with up to four buttons. A button is shown only if its text is
     * non-empty and the listener is non-null, so a null listener hides all four. A disabled button
     * still shows its text but gets no click handler. Clicks report DIALOG_BOTO1 to DIALOG_BOTO4,
     * and the helper never dismisses the dialog itself.
     */
    public static void showAlertCustom4Botons(Context _context, String _strBoto1, boolean isB1Enabled, String _strBoto2, boolean isB2Enabled, String _strBoto3, boolean isB3Enabled, String _strBoto4, boolean isB4Enabled, boolean _cancelable, DialogInterface.OnClickListener _onClickListener) {
        final DialogLayoutNbotonsBinding mBind = DataBindingUtil.inflate(LayoutInflater.from(_context),R.layout.dialog_layout_nbotons,null,false);
        final Dialog d = new Dialog(_context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(mBind.getRoot());
        d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        d.setCancelable(_cancelable);

        if (!empty(_strBoto1)  && _onClickListener!=null) {
            mBind.btn1.setText(_strBoto1);
            mBind.btn1.setEnabled(isB1Enabled);
            if (mBind.btn1.isEnabled()) {
                mBind.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        _onClickListener.onClick(d, DIALOG_BOTO1);
                    }
                });
            }
        } else {
            mBind.btn1.setVisibility(View.GONE);
            // The hidden views follow a fixed scheme. v1 goes with button 1. A missing button 2
            // hides v2 and v3, and a missing button 3 or 4 also hides v3. So v3 stays visible only
            // when buttons 2, 3 and 4 are all shown.
            mBind.v1.setVisibility(View.GONE);
        }
        if (!empty(_strBoto2)  && _onClickListener!=null) {
            mBind.btn2.setText(_strBoto2);
            mBind.btn2.setEnabled(isB2Enabled);
            if (mBind.btn2.isEnabled()) {
                mBind.btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        _onClickListener.onClick(d, DIALOG_BOTO2);
                    }
                });
            }
        } else {
            mBind.btn2.setVisibility(View.GONE);
            mBind.v2.setVisibility(View.GONE);
            mBind.v3.setVisibility(View.GONE);
        }
        if (!empty(_strBoto3)  && _onClickListener!=null) {
            mBind.btn3.setText(_strBoto3);
            mBind.btn3.setEnabled(isB3Enabled);
            if (mBind.btn3.isEnabled()) {
                mBind.btn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        _onClickListener.onClick(d, DIALOG_BOTO3);
                    }
                });
            }
        } else {
            mBind.btn3.setVisibility(View.GONE);
            mBind.v3.setVisibility(View.GONE);
        }
        if (!empty(_strBoto4)  && _onClickListener!=null) {
            mBind.btn4.setText(_strBoto4);
            mBind.btn4.setEnabled(isB4Enabled);
            if (mBind.btn4.isEnabled()) {
                mBind.btn4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        _onClickListener.onClick(d, DIALOG_BOTO4);
                    }
                });
            }
        } else {
            // For the fourth button, its whole container is hidden rather than only btn4.
            mBind.linearQuart.setVisibility(View.GONE);
            mBind.v3.setVisibility(View.GONE);
        }
        d.show();
    }

    /**
     * Result of the quantity picker. onAmountSelected gets the dialog still open, along with a
     * value of 1 or more.
     */
    public interface AmountListener{
        void onDialogCancelled();
        void onAmountSelected(Dialog d, DialogLayoutCalculadoraBinding mBind, int amount);
    }

    /**
     * Starts the counter at "0".
     */
    public static void showSelectorUnitats(Context _context, boolean _cancelable, final AmountListener _listener) {
        ACLUtils.showSelectorUnitats(_context, _cancelable, "0", _listener);
    }

    /**
     * Quantity picker. startNum must parse as an int, because every button press re-parses the
     * displayed text with Integer.parseInt. The minus and plus buttons keep values inside 0..99
     * but do not clamp the starting value. For example, with startNum "150", minus gives 149,
     * while plus does nothing because 150 < 99 is false.
     */
    public static void showSelectorUnitats(Context _context, boolean _cancelable, String startNum, final AmountListener _listener){
        final DialogLayoutCalculadoraBinding mBind = DataBindingUtil.inflate(LayoutInflater.from(_context),R.layout.dialog_layout_calculadora,null,false);
        mBind.tvNumber.setText(startNum);
        final Dialog d = new Dialog(_context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(mBind.getRoot());
        d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        d.setCancelable(_cancelable);

        // Fires when the user cancels with back or an outside touch (only if cancelable), or
        // through cancel(). It does not fire on dismiss().
        d.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                _listener.onDialogCancelled();
            }
        });

        mBind.tvMenys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = Integer.parseInt(mBind.tvNumber.getText().toString());
                if (n>0) {
                    --n;
                    mBind.tvNumber.setText(Integer.toString(n));
                }
            }
        });

        mBind.tvMes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = Integer.parseInt(mBind.tvNumber.getText().toString());
                if (n<99) {
                    ++n;
                    mBind.tvNumber.setText(Integer.toString(n));
                }
            }
        });

        // Accepting 0 is treated as cancelling: the listener is notified and the dialog is
        // dismissed. Since dismiss() does not trigger the cancel listener above, onDialogCancelled
        // runs only once. For a value above 0, the dialog is left open for the listener to close.
        mBind.btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_listener != null) {
                    int num = Integer.parseInt(mBind.tvNumber.getText().toString());
                    if (num > 0) {
                        _listener.onAmountSelected(d, mBind, num);
                    }else{
                        _listener.onDialogCancelled();
                        d.dismiss();
                    }

                }else{
                    d.dismiss();
                }
            }
        });
        d.show();
    }

    /**
     * Builds the order-completed dialog. An idDrawable of 0 hides the image, because 0 is never a
     * valid Android resource id. _strData is put into a format string resource and parsed with
     * Html.fromHtml, so that resource may carry markup. The single button reports
     * DIALOG_VER_MIS_PEDIDOS.
     */
    public static void showAlertDialogCustomPedidoFinalizado(Context _context, String _strData, int idDrawable, boolean _cancelable, DialogInterface.OnClickListener _onClickListener) {
        final DialogLayoutPedidoFinalizadoBinding mBind = DataBindingUtil.inflate(LayoutInflater.from(_context),R.layout.dialog_layout_pedido_finalizado,null,false);
        final Dialog d = new Dialog(_context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(mBind.getRoot());
        d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        d.setCancelable(_cancelable);
        mBind.tvTitle.setText(_context.getString(R.string.dialog_pedidoFinalizado_title));
        mBind.tvTitle.bold();
        if (idDrawable == 0) {
            mBind.ivRegal.setVisibility(View.GONE);
        }else{
            mBind.ivRegal.setImageDrawable(ContextCompat.getDrawable(_context, idDrawable));
        }
        if (empty(_strData)) {
            mBind.tvPedido.setVisibility(View.GONE);
        }else{
            String text = String.format(_context.getString(R.string.dialog_pedidoFinalizado_infoAnulacion), _strData );
            mBind.tvPedido.setText(Html.fromHtml(text));
        }
        mBind.tvTitolAnulacion.setText(Html.fromHtml(_context.getString(R.string.dialog_pedidoFinalizado_titleAnulacion)));
        mBind.tvBodyAnulacion.setText(_context.getString(R.string.dialog_pedidoFinalizado_bodyAnulacion));

        mBind.btnMisPedidos.setText(_context.getString(R.string.dialog_pedidoFinalizado_btn));
        mBind.btnMisPedidos.bold();
        mBind.btnMisPedidos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_onClickListener!=null){
                    _onClickListener.onClick(d, DIALOG_VER_MIS_PEDIDOS);
                }else{
                    d.dismiss();
                }
            }
        });
        d.show();
    }

    /**
     * Item popup with close, wishlist and add-to-cart controls. Title, points and image are set
     * only when given, so otherwise the layout's own content stays. Closing reports DIALOG_CLOSE,
     * or dismisses when there is no listener.
     */
    public static void showAlertCustomDialogEnoughPoints(Context _context, String _strItemTitle, String _strItemPoints, int _idItemDrawable, boolean _cancelable, final DialogInterface.OnClickListener _onClickListener) {
        final DialogLayoutEnoughPointsBinding mBind = DataBindingUtil.inflate(LayoutInflater.from(_context),R.layout.dialog_layout_enough_points,null,false);
        final Dialog d = new Dialog(_context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(mBind.getRoot());
        d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        d.setCancelable(_cancelable);

        mBind.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_onClickListener!=null){
                    _onClickListener.onClick(d, DIALOG_CLOSE);
                }else{
                    d.dismiss();
                }
            }
        });

        if (!empty(_strItemTitle)) {
            mBind.item.tvTitle.setText(_strItemTitle);
        }

        if (!empty(_strItemPoints)) {
            mBind.item.tvPuntos.setText(_strItemPoints);
        }

        if (_idItemDrawable != 0) {
            mBind.item.ivItem.setImageDrawable(ContextCompat.getDrawable(_context, _idItemDrawable));
        }

        mBind.item.ivWishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the icon toggles, so if it reads
                // ivWishlist.isSelected() during the callback it sees the state from before the
                // click.
                _onClickListener.onClick(d, DIALOG_WISHLIST);
                mBind.item.ivWishlist.setSelected(!mBind.item.ivWishlist.isSelected());
            }
        });

        mBind.item.btnAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after adding to the cart, so the listener decides whether
                // to close it.
                _onClickListener.onClick(d, DIALOG_ADDTOCART);
            }
        });
        d.show();
    }


    /**
     * _short picks LENGTH_SHORT, otherwise LENGTH_LONG.
     */
    public static void defaultToastACL(Context _context, String _txtContent, boolean _short) {
        Toast.makeText(_context, _txtContent, _short ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    /**
     * True for null or "". A whitespace-only string such as " " counts as non-empty, so its view
     * is still shown.
     */
    public static boolean empty( final String string ) {
        return TextUtils.isEmpty(string);
    }


}
