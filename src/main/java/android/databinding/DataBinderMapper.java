/*
 * Maps Android layout resource ids and view tag strings to binding objects for a fixed list of
 * layouts. getDataBinder takes a layout id and passes the root view and binding component to the
 * static bind method of the matching binding class, returning null for ids it does not list.
 * getLayoutId turns a tag of the form layout/<name>_0 into the matching layout id, or 0 when
 * nothing matches. A caller can read a tag from a view, resolve it with getLayoutId, and pass the
 * result to getDataBinder. convertBrIdToString resolves a small integer id against a one-entry key
 * table held in a nested class, and the class keeps no per-instance state.
 */
package android.databinding;

/**
 * The class is package-private, so only code in android.databinding can create or call it, even
 * though the constructor and one getDataBinder overload are public.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    /**
     * The constructor does nothing because every lookup depends only on its arguments and on
     * static tables, so any two instances give identical answers.
     */
    public DataBinderMapper() {
    }

    /**
     * The layout id alone picks the binding class, and the view is passed through without being
     * checked. The caller must therefore supply the root view inflated from that same layout. Each
     * case returns straight away, so cases never fall through into one another even though none
     * ends with break.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // Every matching case returns its own result, so this variable stays null on each path
        // that reaches the end. An id outside the listed layouts therefore yields null rather than
        // an exception.
        android.databinding.ViewDataBinding binding = null;
        // Java requires case labels to be compile-time constants with no duplicates, so this
        // switch compiles only while each R.layout field used here is a constant int and no two of
        // them are equal.
        switch(layoutId) {
            // For example, when layoutId equals R.layout.activity_bases, the view and component go
            // to that layout's bind method, and whatever it returns is handed back unchanged.
            case com.alletia.aclmarykay.R.layout.activity_bases:
                return com.alletia.acldirectpromo.databinding.ActivityBasesBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_basket_direccio_entrega:
                return com.alletia.acldirectpromo.databinding.ActivityBasketDireccioEntregaBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_choose_pedido:
                return com.alletia.acldirectpromo.databinding.ActivityChoosePedidoBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_contact_with_us:
                return com.alletia.acldirectpromo.databinding.ActivityContactWithUsBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_devoluciones_info:
                return com.alletia.acldirectpromo.databinding.ActivityDevolucionesInfoBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_envio_info:
                return com.alletia.acldirectpromo.databinding.ActivityEnvioInfoBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_filter:
                return com.alletia.acldirectpromo.databinding.ActivityFilterBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_forgot_pass:
                return com.alletia.acldirectpromo.databinding.ActivityForgotPassBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_help_list:
                return com.alletia.acldirectpromo.databinding.ActivityHelpListBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_help_promos:
                return com.alletia.acldirectpromo.databinding.ActivityHelpPromosBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_login:
                return com.alletia.acldirectpromo.databinding.ActivityLoginBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_main:
                return com.alletia.acldirectpromo.databinding.ActivityMainBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_new_account:
                return com.alletia.acldirectpromo.databinding.ActivityNewAccountBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_product_detail:
                return com.alletia.acldirectpromo.databinding.ActivityProductDetailBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_profile_camera:
                return com.alletia.acldirectpromo.databinding.ActivityProfileCameraBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_profile_change_password:
                return com.alletia.acldirectpromo.databinding.ActivityProfileChangePasswordBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_profile_my_order_detail:
                return com.alletia.acldirectpromo.databinding.ActivityProfileMyOrderDetailBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_profile_my_orders:
                return com.alletia.acldirectpromo.databinding.ActivityProfileMyOrdersBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_profile_my_points:
                return com.alletia.acldirectpromo.databinding.ActivityProfileMyPointsBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_profile_my_points_filter_select_dates:
                return com.alletia.acldirectpromo.databinding.ActivityProfileMyPointsFilterSelectDatesBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_profile_personal_data:
                return com.alletia.acldirectpromo.databinding.ActivityProfilePersonalDataBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_profile_personal_data_edit:
                return com.alletia.acldirectpromo.databinding.ActivityProfilePersonalDataEditBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_profile_pin:
                return com.alletia.acldirectpromo.databinding.ActivityProfilePinBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_profile_qr:
                return com.alletia.acldirectpromo.databinding.ActivityProfileQrBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_profile_tiquet_compra:
                return com.alletia.acldirectpromo.databinding.ActivityProfileTiquetCompraBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_promo_detail:
                return com.alletia.acldirectpromo.databinding.ActivityPromoDetailBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_promos_list:
                return com.alletia.acldirectpromo.databinding.ActivityPromosListBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_reclamaciones:
                return com.alletia.acldirectpromo.databinding.ActivityReclamacionesBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_register:
                return com.alletia.acldirectpromo.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_splash:
                return com.alletia.acldirectpromo.databinding.ActivitySplashBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.activity_telefonos:
                return com.alletia.acldirectpromo.databinding.ActivityTelefonosBinding.bind(view, bindingComponent);
            // Layouts whose names do not begin with activity_ follow the same one-call pattern.
            // Case order has no effect on the result because each id appears once.
            case com.alletia.aclmarykay.R.layout.alert_layout:
                return com.alletia.acldirectpromo.databinding.AlertLayoutBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.bottom_buttons:
                return com.alletia.acldirectpromo.databinding.BottomButtonsBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.dialog_layout_calculadora:
                return com.alletia.acldirectpromo.databinding.DialogLayoutCalculadoraBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.dialog_layout_enough_points:
                return com.alletia.acldirectpromo.databinding.DialogLayoutEnoughPointsBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.dialog_layout_finalizar_pedido:
                return com.alletia.acldirectpromo.databinding.DialogLayoutFinalizarPedidoBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.dialog_layout_nbotons:
                return com.alletia.acldirectpromo.databinding.DialogLayoutNbotonsBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.dialog_layout_pedido_finalizado:
                return com.alletia.acldirectpromo.databinding.DialogLayoutPedidoFinalizadoBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.error:
                return com.alletia.acldirectpromo.databinding.ErrorBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.fragment_basket_main:
                return com.alletia.acldirectpromo.databinding.FragmentBasketMainBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.fragment_catalogue_main:
                return com.alletia.acldirectpromo.databinding.FragmentCatalogueMainBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.fragment_profile_main:
                return com.alletia.acldirectpromo.databinding.FragmentProfileMainBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.fragment_promo:
                return com.alletia.acldirectpromo.databinding.FragmentPromoBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.fragment_wishlist_main:
                return com.alletia.acldirectpromo.databinding.FragmentWishlistMainBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.header_filtres:
                return com.alletia.acldirectpromo.databinding.HeaderFiltresBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.header_loggedin:
                return com.alletia.acldirectpromo.databinding.HeaderLoggedinBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.header_loggedout:
                return com.alletia.acldirectpromo.databinding.HeaderLoggedoutBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.item_item:
                return com.alletia.acldirectpromo.databinding.ItemItemBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.item_item_detall:
                return com.alletia.acldirectpromo.databinding.ItemItemDetallBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.qr_capture:
                return com.alletia.acldirectpromo.databinding.QrCaptureBinding.bind(view, bindingComponent);
            // row_product and row_product_cart are separate ids, and a switch matches whole
            // values, so the shared name prefix never lets one case catch the other's layout.
            case com.alletia.aclmarykay.R.layout.row_product:
                return com.alletia.acldirectpromo.databinding.RowProductBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.row_product_cart:
                return com.alletia.acldirectpromo.databinding.RowProductCartBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.success:
                return com.alletia.acldirectpromo.databinding.SuccessBinding.bind(view, bindingComponent);
            case com.alletia.aclmarykay.R.layout.telefon_item:
                return com.alletia.acldirectpromo.databinding.TelefonItemBinding.bind(view, bindingComponent);
            // This is the last listed layout. A layout added here must also get a branch in
            // getLayoutId, or a tag naming it resolves to 0 and never reaches this switch through
            // that path.
            case com.alletia.aclmarykay.R.layout.toolbar:
                return com.alletia.acldirectpromo.databinding.ToolbarBinding.bind(view, bindingComponent);
        }
        // Reached only when no case matched, so the caller gets null for an unknown or zero layout
        // id and must check for it before using the binding.
        return binding;
    }

    /**
     * This overload takes several root views for one layout, but it returns null whatever the
     * arguments are, so no layout can be bound through it from this class.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }

    /**
     * Resolves a view tag to a layout id by hashing first and comparing text second. It returns 0
     * for a null tag, and for any text not exactly equal to one of the literals below, such as a
     * tag without the _0 suffix or with different letter case.
     */
    int getLayoutId(String tag) {
        // This check comes before hashCode, which would throw NullPointerException when called on
        // a null tag.
        if (tag == null) {
            return 0;
        }
        // String.hashCode is defined by the Java language over the string's characters, so the
        // same tag text gives the same code on every run and device. That is what lets fixed
        // numbers serve as case labels.
        final int code = tag.hashCode();
        // The hash only narrows the search to at most one branch. Different strings can share a
        // hash code, so each branch still confirms the exact text with equals before it returns an
        // id.
        switch(code) {
            // A tag that arrives in this branch returns R.layout.activity_reclamaciones only if
            // its text is exactly the literal. Any other string with the same hash fails equals,
            // breaks out of the switch, and ends at the final return of 0.
            case -2141265262: {
                if(tag.equals("layout/activity_reclamaciones_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_reclamaciones;
                }
                // Each branch ends with break, so a failed comparison leaves the switch at once
                // instead of running the checks of the branches that follow.
                break;
            }
            case -1922951544: {
                if(tag.equals("layout/activity_help_promos_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_help_promos;
                }
                break;
            }
            case -1898063515: {
                if(tag.equals("layout/header_loggedin_0")) {
                    return com.alletia.aclmarykay.R.layout.header_loggedin;
                }
                break;
            }
            case -1788832643: {
                if(tag.equals("layout/dialog_layout_calculadora_0")) {
                    return com.alletia.aclmarykay.R.layout.dialog_layout_calculadora;
                }
                break;
            }
            case -1637988778: {
                if(tag.equals("layout/fragment_promo_0")) {
                    return com.alletia.aclmarykay.R.layout.fragment_promo;
                }
                break;
            }
            case -1606550982: {
                if(tag.equals("layout/activity_profile_change_password_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_profile_change_password;
                }
                break;
            }
            // The item_item literal is a prefix of the item_item_detall tag handled further down,
            // but equals compares whole strings, so each tag resolves only to its own layout id.
            case -1585812149: {
                if(tag.equals("layout/item_item_0")) {
                    return com.alletia.aclmarykay.R.layout.item_item;
                }
                break;
            }
            case -1508187980: {
                if(tag.equals("layout/activity_filter_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_filter;
                }
                break;
            }
            case -1492320103: {
                if(tag.equals("layout/fragment_basket_main_0")) {
                    return com.alletia.aclmarykay.R.layout.fragment_basket_main;
                }
                break;
            }
            case -1469429213: {
                if(tag.equals("layout/bottom_buttons_0")) {
                    return com.alletia.aclmarykay.R.layout.bottom_buttons;
                }
                break;
            }
            case -1431932458: {
                if(tag.equals("layout/activity_envio_info_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_envio_info;
                }
                break;
            }
            case -1423525840: {
                // This is the longest tag in the table, and it begins with the same text as the
                // activity_profile_my_points tag checked in a later branch. The whole-string
                // equals keeps the two from resolving to each other's layout.
                if(tag.equals("layout/activity_profile_my_points_filter_select_dates_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_profile_my_points_filter_select_dates;
                }
                break;
            }
            case -1280006775: {
                if(tag.equals("layout/dialog_layout_nbotons_0")) {
                    return com.alletia.aclmarykay.R.layout.dialog_layout_nbotons;
                }
                break;
            }
            case -1268293788: {
                if(tag.equals("layout/item_item_detall_0")) {
                    return com.alletia.aclmarykay.R.layout.item_item_detall;
                }
                break;
            }
            case -1184785811: {
                if(tag.equals("layout/dialog_layout_pedido_finalizado_0")) {
                    return com.alletia.aclmarykay.R.layout.dialog_layout_pedido_finalizado;
                }
                break;
            }
            case -1166238677: {
                if(tag.equals("layout/row_product_cart_0")) {
                    return com.alletia.aclmarykay.R.layout.row_product_cart;
                }
                break;
            }
            case -1038468578: {
                if(tag.equals("layout/activity_contact_with_us_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_contact_with_us;
                }
                break;
            }
            case -912174584: {
                if(tag.equals("layout/activity_bases_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_bases;
                }
                break;
            }
            case -791645313: {
                if(tag.equals("layout/activity_promos_list_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_promos_list;
                }
                break;
            }
            case -661047722: {
                if(tag.equals("layout/activity_basket_direccio_entrega_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_basket_direccio_entrega;
                }
                break;
            }
            case -606698637: {
                if(tag.equals("layout/activity_forgot_pass_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_forgot_pass;
                }
                break;
            }
            case -595059515: {
                if(tag.equals("layout/activity_profile_tiquet_compra_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_profile_tiquet_compra;
                }
                break;
            }
            case -553454656: {
                if(tag.equals("layout/dialog_layout_finalizar_pedido_0")) {
                    return com.alletia.aclmarykay.R.layout.dialog_layout_finalizar_pedido;
                }
                break;
            }
            case -430199587: {
                if(tag.equals("layout/activity_devoluciones_info_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_devoluciones_info;
                }
                break;
            }
            case -415459578: {
                if(tag.equals("layout/activity_profile_my_points_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_profile_my_points;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_login;
                }
                break;
            }
            case -212727968: {
                if(tag.equals("layout/dialog_layout_enough_points_0")) {
                    return com.alletia.aclmarykay.R.layout.dialog_layout_enough_points;
                }
                break;
            }
            case -106959547: {
                if(tag.equals("layout/activity_profile_pin_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_profile_pin;
                }
                break;
            }
            // row_product and row_product_cart differ only by a suffix. Each has its own branch
            // and literal, so a cart row tag never returns the plain row layout id.
            case -92458346: {
                if(tag.equals("layout/row_product_0")) {
                    return com.alletia.aclmarykay.R.layout.row_product;
                }
                break;
            }
            case 96149917: {
                if(tag.equals("layout/activity_product_detail_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_product_detail;
                }
                break;
            }
            case 177699386: {
                if(tag.equals("layout/fragment_wishlist_main_0")) {
                    return com.alletia.aclmarykay.R.layout.fragment_wishlist_main;
                }
                break;
            }
            case 228188515: {
                if(tag.equals("layout/alert_layout_0")) {
                    return com.alletia.aclmarykay.R.layout.alert_layout;
                }
                break;
            }
            case 352724104: {
                if(tag.equals("layout/activity_profile_my_orders_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_profile_my_orders;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_main;
                }
                break;
            }
            case 443798036: {
                if(tag.equals("layout/activity_new_account_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_new_account;
                }
                break;
            }
            case 519370695: {
                if(tag.equals("layout/toolbar_0")) {
                    return com.alletia.aclmarykay.R.layout.toolbar;
                }
                break;
            }
            case 550776947: {
                if(tag.equals("layout/activity_profile_qr_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_profile_qr;
                }
                break;
            }
            case 618875757: {
                if(tag.equals("layout/telefon_item_0")) {
                    return com.alletia.aclmarykay.R.layout.telefon_item;
                }
                break;
            }
            case 714864313: {
                if(tag.equals("layout/header_filtres_0")) {
                    return com.alletia.aclmarykay.R.layout.header_filtres;
                }
                break;
            }
            case 721050615: {
                if(tag.equals("layout/activity_profile_camera_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_profile_camera;
                }
                break;
            }
            case 836957290: {
                if(tag.equals("layout/fragment_profile_main_0")) {
                    return com.alletia.aclmarykay.R.layout.fragment_profile_main;
                }
                break;
            }
            case 878739699: {
                if(tag.equals("layout/activity_choose_pedido_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_choose_pedido;
                }
                break;
            }
            case 1068418181: {
                if(tag.equals("layout/activity_telefonos_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_telefonos;
                }
                break;
            }
            case 1140099106: {
                if(tag.equals("layout/activity_help_list_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_help_list;
                }
                break;
            }
            case 1295344528: {
                if(tag.equals("layout/header_loggedout_0")) {
                    return com.alletia.aclmarykay.R.layout.header_loggedout;
                }
                break;
            }
            case 1423640121: {
                if(tag.equals("layout/activity_profile_personal_data_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_profile_personal_data;
                }
                break;
            }
            case 1522692157: {
                if(tag.equals("layout/activity_promo_detail_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_promo_detail;
                }
                break;
            }
            case 1573928931: {
                if(tag.equals("layout/activity_splash_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_splash;
                }
                break;
            }
            case 1612961694: {
                if(tag.equals("layout/qr_capture_0")) {
                    return com.alletia.aclmarykay.R.layout.qr_capture;
                }
                break;
            }
            case 1683784517: {
                if(tag.equals("layout/activity_profile_my_order_detail_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_profile_my_order_detail;
                }
                break;
            }
            // Short tags such as error and success follow the same layout/<name>_0 shape, so the
            // bare word "error" or "layout/error" returns 0, not this id.
            case 1780083156: {
                if(tag.equals("layout/error_0")) {
                    return com.alletia.aclmarykay.R.layout.error;
                }
                break;
            }
            case 1879288399: {
                if(tag.equals("layout/success_0")) {
                    return com.alletia.aclmarykay.R.layout.success;
                }
                break;
            }
            case 1933985578: {
                if(tag.equals("layout/fragment_catalogue_main_0")) {
                    return com.alletia.aclmarykay.R.layout.fragment_catalogue_main;
                }
                break;
            }
            case 2013163103: {
                if(tag.equals("layout/activity_register_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_register;
                }
                break;
            }
            case 2055239378: {
                // Like the pair above, the personal_data_edit tag begins with the same text as the
                // personal_data tag checked in an earlier branch. Exact equality sends each to its
                // own layout.
                if(tag.equals("layout/activity_profile_personal_data_edit_0")) {
                    return com.alletia.aclmarykay.R.layout.activity_profile_personal_data_edit;
                }
                break;
            }
        }
        // Reached by any non-null tag that matched no branch's literal. Because 0 is also the
        // result for a null tag, the return value alone does not show which of the two cases
        // happened.
        return 0;
    }

    /**
     * Maps an index into the key table to its name. With the single entry, id 0 gives "_all",
     * while 1, -1 or any other value gives null.
     */
    String convertBrIdToString(int id) {
        // The lower-bound test runs first and short-circuits, so a negative id returns null
        // instead of throwing ArrayIndexOutOfBoundsException when the array is read. The upper
        // bound uses the array length, so the accepted range grows with the table.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Under Java's class initialization rules, this nested holder builds its array only when sKeys
     * is first read, for example by convertBrIdToString, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * An entry's position in the array is the id that convertBrIdToString accepts, so entries
         * must keep their order. The one entry, "_all", sits at index 0.
         */
        static String[] sKeys = new String[]{
            "_all"};
    }
}
