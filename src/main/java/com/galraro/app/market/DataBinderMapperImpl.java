/*
 * Turns the root view of an inflated layout into its generated data binding object. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into an internal id from 1 to
 * 153. The single-view getDataBinder then checks the root view's tag string and hands the id to
 * one of four switch helpers, chosen by its block of fifty. Each case either calls a binding
 * constructor directly or loads the class by name through named(). A second getDataBinder serves
 * layouts whose bindings take an array of root views. getLayoutId and convertBrIdToString answer
 * reverse lookups from two nested tables that are built on first use, after the outer static block
 * has filled the main table.
 */
package com.galraro.app.market;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.databinding.ActivityDeviceImageBindingImpl;
import com.galraro.app.market.databinding.ActivityFormBindingImpl;
import com.galraro.app.market.databinding.ActivityInitialLoginBindingImpl;
import com.galraro.app.market.databinding.ActivityLoginBindingImpl;
import com.galraro.app.market.databinding.ActivityScannerBindingImpl;
import com.galraro.app.market.databinding.ContentActivityRegistrationCompleteBindingImpl;
import com.galraro.app.market.databinding.DialogAddressAffirmationBindingImpl;
import com.galraro.app.market.databinding.DialogAddressConfirmationBindingImpl;
import com.galraro.app.market.databinding.DialogCompleteSaleBindingImpl;
import com.galraro.app.market.databinding.DialogMarkShippedBindingImpl;
import com.galraro.app.market.databinding.FragmentAddressBindingImpl;
import com.galraro.app.market.databinding.FragmentBoughtBindingImpl;
import com.galraro.app.market.databinding.FragmentDeviceCategoryBindingImpl;
import com.galraro.app.market.databinding.FragmentEditAddressBindingImpl;
import com.galraro.app.market.databinding.FragmentEditListingBindingImpl;
import com.galraro.app.market.databinding.FragmentMetroBindingImpl;
import com.galraro.app.market.databinding.FragmentPaypalMarketplaceBindingImpl;
import com.galraro.app.market.databinding.FragmentPhotoGalleryBindingImpl;
import com.galraro.app.market.databinding.FragmentProductDetailBindingImpl;
import com.galraro.app.market.databinding.FragmentProductSubscriptionBindingImpl;
import com.galraro.app.market.databinding.FragmentProductsSubscribedBindingImpl;
import com.galraro.app.market.databinding.FragmentSimpleGalleryBindingImpl;
import com.galraro.app.market.databinding.HeaderImageManagementBindingImpl;
import com.galraro.app.market.databinding.IncludeProgressBindingImpl;
import com.galraro.app.market.databinding.ItemAddressCreateBindingImpl;
import com.galraro.app.market.databinding.ItemBrowseBindingImpl;
import com.galraro.app.market.databinding.ItemCategoryBackgroundBindingImpl;
import com.galraro.app.market.databinding.ItemCommentFooterBindingImpl;
import com.galraro.app.market.databinding.ItemCommentsBindingImpl;
import com.galraro.app.market.databinding.ItemConditionDetailBindingImpl;
import com.galraro.app.market.databinding.ItemDealBindingImpl;
import com.galraro.app.market.databinding.ItemDeviceInfoBindingImpl;
import com.galraro.app.market.databinding.ItemDeviceInfoHistoryBindingImpl;
import com.galraro.app.market.databinding.ItemDeviceInfoImageBindingImpl;
import com.galraro.app.market.databinding.ItemDeviceInfoMoreBindingImpl;
import com.galraro.app.market.databinding.ItemEsnLinkBindingImpl;
import com.galraro.app.market.databinding.ItemEsnResultBindingImpl;
import com.galraro.app.market.databinding.ItemFooterLoadingBindingImpl;
import com.galraro.app.market.databinding.ItemFormComponentCheckboxBindingImpl;
import com.galraro.app.market.databinding.ItemFormComponentCheckboxesBindingImpl;
import com.galraro.app.market.databinding.ItemFormComponentChoiceCheckboxBindingImpl;
import com.galraro.app.market.databinding.ItemFormComponentChoiceRadioBindingImpl;
import com.galraro.app.market.databinding.ItemFormComponentComboSpinnerBindingImpl;
import com.galraro.app.market.databinding.ItemFormComponentEdittextBindingImpl;
import com.galraro.app.market.databinding.ItemFormComponentRadioBindingImpl;
import com.galraro.app.market.databinding.ItemFormComponentSpinnerBindingImpl;
import com.galraro.app.market.databinding.ItemHomeRowBannerBindingImpl;
import com.galraro.app.market.databinding.ItemHomeRowIdentifyBindingImpl;
import com.galraro.app.market.databinding.ItemHomeRowOwnBindingImpl;
import com.galraro.app.market.databinding.ItemHomeRowProductsBindingImpl;
import com.galraro.app.market.databinding.ItemHomeRowProviderBindingImpl;
import com.galraro.app.market.databinding.ItemHomeRowSurveyBindingImpl;
import com.galraro.app.market.databinding.ItemHomeRowUnsupportedBindingImpl;
import com.galraro.app.market.databinding.ItemHomeRowUpdateBindingImpl;
import com.galraro.app.market.databinding.ItemInfoBindingImpl;
import com.galraro.app.market.databinding.ItemInfoUserBindingImpl;
import com.galraro.app.market.databinding.ItemListHeaderBindingImpl;
import com.galraro.app.market.databinding.ItemLoadingBindingImpl;
import com.galraro.app.market.databinding.ItemMetroBindingImpl;
import com.galraro.app.market.databinding.ItemPriceBindingImpl;
import com.galraro.app.market.databinding.ItemProductHeroBindingImpl;
import com.galraro.app.market.databinding.ItemProductTallBindingImpl;
import com.galraro.app.market.databinding.ItemProductWideBindingImpl;
import com.galraro.app.market.databinding.ItemQuestionBindingImpl;
import com.galraro.app.market.databinding.ItemQuestionCategoryBindingImpl;
import com.galraro.app.market.databinding.ItemSearchBindingImpl;
import com.galraro.app.market.databinding.ItemSearchSectionHeaderBindingImpl;
import com.galraro.app.market.databinding.ItemTextBindingImpl;
import com.galraro.app.market.databinding.ItemThumbnailBindingImpl;
import com.galraro.app.market.databinding.ItemThumbnailFooterBindingImpl;
import com.galraro.app.market.databinding.MergeToolbarDeviceBindingImpl;
import com.galraro.app.market.databinding.MergeToolbarDeviceBindingLandImpl;
import com.galraro.app.market.databinding.MergeUserInfoBindingImpl;
import com.galraro.app.market.databinding.PagePhotoBindingImpl;
import com.galraro.app.market.databinding.StubListingAccessoriesBindingImpl;
import com.galraro.app.market.databinding.StubListingBuyerBindingImpl;
import com.galraro.app.market.databinding.StubListingConditionBindingImpl;
import com.galraro.app.market.databinding.StubListingDetailsBindingImpl;
import com.galraro.app.market.databinding.StubListingGalleryBindingImpl;
import com.galraro.app.market.databinding.StubListingShippingBindingImpl;
import com.galraro.app.market.databinding.StubListingTrackingBindingImpl;
import com.galraro.app.market.databinding.StubUserInfoBindingImpl;
import com.galraro.app.market.databinding.ViewExpandableBindingImpl;
import com.galraro.app.market.databinding.ViewRateUsBindingImpl;
import com.galraro.app.market.databinding.ViewSearchToolbarBindingImpl;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0. SparseIntArray.get answers 0 for a key it lacks, and
   * getDataBinder and InnerLayoutIdLookup both read 0 as "not owned", so a layout given internal
   * id 0 could never be bound.
   */
  private static final int LAYOUT_ACTIVITYDEVICEIMAGE = 1;

  /**
   * These are compile-time int constants, which is what lets them serve as case labels in the
   * helper switches. Two constants with the same value inside one switch would stop compilation,
   * so each value must stay unique.
   */
  private static final int LAYOUT_ACTIVITYFORM = 2;

  private static final int LAYOUT_ACTIVITYINITIALLOGIN = 3;

  /**
   * Layouts whose case builds the binding by name still get an ordinary constant and lookup entry.
   * Only the construction step in the helper differs from the directly constructed layouts.
   */
  private static final int LAYOUT_ACTIVITYLISTING = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYREGISTRATION = 6;

  private static final int LAYOUT_ACTIVITYSCANNER = 7;

  private static final int LAYOUT_CONTENTACTIVITYREGISTRATION = 8;

  private static final int LAYOUT_CONTENTACTIVITYREGISTRATIONCOMPLETE = 9;

  private static final int LAYOUT_CONTENTACTIVITYREGISTRATIONVERIFICATION = 10;

  private static final int LAYOUT_DIALOGCOMPLETESALE = 11;

  private static final int LAYOUT_DIALOGMARKSHIPPED = 12;

  private static final int LAYOUT_FRAGMENTADDRESS = 13;

  private static final int LAYOUT_FRAGMENTBOUGHT = 14;

  private static final int LAYOUT_FRAGMENTBROWSECARRIER = 15;

  private static final int LAYOUT_FRAGMENTBUY = 16;

  private static final int LAYOUT_FRAGMENTCATALOG = 17;

  private static final int LAYOUT_FRAGMENTCREATELISTING = 18;

  private static final int LAYOUT_FRAGMENTDEVICECATEGORY = 19;

  private static final int LAYOUT_FRAGMENTEDITADDRESS = 20;

  private static final int LAYOUT_FRAGMENTEDITLISTING = 21;

  private static final int LAYOUT_FRAGMENTESNCHECK = 22;

  private static final int LAYOUT_FRAGMENTFAQCATEGORY = 23;

  private static final int LAYOUT_FRAGMENTFAQDETAIL = 24;

  private static final int LAYOUT_FRAGMENTFAQLIST = 25;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 26;

  private static final int LAYOUT_FRAGMENTFILTER = 27;

  private static final int LAYOUT_FRAGMENTHOME = 28;

  private static final int LAYOUT_FRAGMENTIMAGEMANAGEMENT = 29;

  private static final int LAYOUT_FRAGMENTMETRO = 30;

  private static final int LAYOUT_FRAGMENTMETROLISTINGS = 31;

  private static final int LAYOUT_FRAGMENTPAYPALMARKETPLACE = 32;

  private static final int LAYOUT_FRAGMENTPHOTOGALLERY = 33;

  private static final int LAYOUT_FRAGMENTPRODUCT = 34;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 35;

  private static final int LAYOUT_FRAGMENTPRODUCTSUBSCRIPTION = 36;

  private static final int LAYOUT_FRAGMENTPRODUCTSSUBSCRIBED = 37;

  private static final int LAYOUT_FRAGMENTSALE = 38;

  private static final int LAYOUT_FRAGMENTSEARCH = 39;

  private static final int LAYOUT_FRAGMENTSEARCHFAQ = 40;

  private static final int LAYOUT_FRAGMENTSEARCHSECTION = 41;

  private static final int LAYOUT_FRAGMENTSECTIONHOME = 42;

  private static final int LAYOUT_FRAGMENTSECTIONPRODUCTS = 43;

  private static final int LAYOUT_FRAGMENTSIMPLEGALLERY = 44;

  private static final int LAYOUT_FRAGMENTUSER = 45;

  private static final int LAYOUT_FRAGMENTUSERLISTINGS = 46;

  private static final int LAYOUT_HEADERIMAGEMANAGEMENT = 47;

  /**
   * This is one of five ids that the View[] overload of getDataBinder also handles. That overload
   * and the single-view helper must accept the same tag string for this layout.
   */
  private static final int LAYOUT_INCLUDEPROGRESS = 48;

  private static final int LAYOUT_ITEMADDRESS = 49;

  /**
   * This is the last id of the first block. (50 - 1) / 50 = 0, so its case must sit in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMADDRESSCREATE = 50;

  /**
   * This is the first id of the second block. (51 - 1) / 50 = 1 sends it to
   * internalGetViewDataBinding1. A case for it placed in the first helper would never be reached,
   * and getDataBinder would return null even with a correct tag.
   */
  private static final int LAYOUT_ITEMBROWSE = 51;

  private static final int LAYOUT_ITEMCATEGORYBACKGROUND = 52;

  private static final int LAYOUT_ITEMCOMMENTFOOTER = 53;

  private static final int LAYOUT_ITEMCOMMENTS = 54;

  private static final int LAYOUT_ITEMCONDITIONDETAIL = 55;

  private static final int LAYOUT_ITEMDEAL = 56;

  private static final int LAYOUT_ITEMDEVICEINFOHISTORY = 57;

  private static final int LAYOUT_ITEMDEVICEINFOIMAGE = 58;

  private static final int LAYOUT_ITEMDEVICEINFOMORE = 59;

  private static final int LAYOUT_ITEMESNLINK = 60;

  private static final int LAYOUT_ITEMESNRESULT = 61;

  private static final int LAYOUT_ITEMFOOTERLOADING = 62;

  private static final int LAYOUT_ITEMFORMCOMPONENTCHECKBOX = 63;

  private static final int LAYOUT_ITEMFORMCOMPONENTCHECKBOXES = 64;

  private static final int LAYOUT_ITEMFORMCOMPONENTCHOICECHECKBOX = 65;

  private static final int LAYOUT_ITEMFORMCOMPONENTCHOICERADIO = 66;

  private static final int LAYOUT_ITEMFORMCOMPONENTCOMBOSPINNER = 67;

  private static final int LAYOUT_ITEMFORMCOMPONENTEDITTEXT = 68;

  private static final int LAYOUT_ITEMFORMCOMPONENTPRICE = 69;

  private static final int LAYOUT_ITEMFORMCOMPONENTRADIO = 70;

  private static final int LAYOUT_ITEMFORMCOMPONENTSPINNER = 71;

  private static final int LAYOUT_ITEMFORMGROUP = 72;

  private static final int LAYOUT_ITEMHISTORYDATE = 73;

  private static final int LAYOUT_ITEMHOMEROWBANNER = 74;

  private static final int LAYOUT_ITEMHOMEROWBROWSE = 75;

  private static final int LAYOUT_ITEMHOMEROWIDENTIFY = 76;

  private static final int LAYOUT_ITEMHOMEROWOWN = 77;

  private static final int LAYOUT_ITEMHOMEROWPRODUCTS = 78;

  private static final int LAYOUT_ITEMHOMEROWPROVIDER = 79;

  private static final int LAYOUT_ITEMHOMEROWSECTIONS = 80;

  private static final int LAYOUT_ITEMHOMEROWSURVEY = 81;

  private static final int LAYOUT_ITEMHOMEROWUNSUPPORTED = 82;

  private static final int LAYOUT_ITEMHOMEROWUPDATE = 83;

  private static final int LAYOUT_ITEMINFO = 84;

  private static final int LAYOUT_ITEMINFOUSER = 85;

  private static final int LAYOUT_ITEMLISTHEADER = 86;

  private static final int LAYOUT_ITEMLISTING = 87;

  private static final int LAYOUT_ITEMLISTINGSHOWPRODUCT = 88;

  private static final int LAYOUT_ITEMLISTINGVARIANT = 89;

  private static final int LAYOUT_ITEMLOADING = 90;

  private static final int LAYOUT_ITEMMETRO = 91;

  private static final int LAYOUT_ITEMPRICE = 92;

  private static final int LAYOUT_ITEMPRODUCTHERO = 93;

  private static final int LAYOUT_ITEMPRODUCTTALL = 94;

  private static final int LAYOUT_ITEMPRODUCTWIDE = 95;

  private static final int LAYOUT_ITEMQUESTION = 96;

  private static final int LAYOUT_ITEMQUESTIONCATEGORY = 97;

  private static final int LAYOUT_ITEMSALE = 98;

  private static final int LAYOUT_ITEMSEARCH = 99;

  /**
   * This is the last id of the second block. (100 - 1) / 50 = 1, so it still belongs to
   * internalGetViewDataBinding1, and its case must stay there.
   */
  private static final int LAYOUT_ITEMSEARCHSECTIONHEADER = 100;

  /**
   * This is the first id of the third block. (101 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which holds every id from here through 150.
   */
  private static final int LAYOUT_ITEMSECTION = 101;

  private static final int LAYOUT_ITEMSTEPPER = 102;

  private static final int LAYOUT_ITEMTEXT = 103;

  private static final int LAYOUT_ITEMTHUMBNAILFOOTER = 104;

  private static final int LAYOUT_ITEMWHICHSALE = 105;

  private static final int LAYOUT_MERGEHOMEROWTITLE = 106;

  /**
   * This is the only id with two accepted tags, one per resource folder. getLayoutId maps both tag
   * strings back to the same resource id, and the helper case tells them apart by the tag alone.
   */
  private static final int LAYOUT_MERGETOOLBARDEVICE = 107;

  private static final int LAYOUT_PAGEPHOTO = 108;

  private static final int LAYOUT_VIEWCOMMENTS = 109;

  private static final int LAYOUT_VIEWFEEDBACK = 110;

  private static final int LAYOUT_VIEWLISTING = 111;

  private static final int LAYOUT_VIEWPRODUCTHISTORY = 112;

  private static final int LAYOUT_VIEWPRODUCTSPECS = 113;

  private static final int LAYOUT_VIEWRATEUS = 114;

  private static final int LAYOUT_VIEWSEARCHTOOLBAR = 115;

  private static final int LAYOUT_VIEWUSERLISTINGPREVIEW = 116;

  private static final int LAYOUT_VIEWVIDEO = 117;

  /**
   * From this constant on, the names restart at activity_ instead of continuing alphabetically.
   * Placement in a helper still follows the numeric value only, so these ids share
   * internalGetViewDataBinding2 with the view_ and page_ layouts.
   */
  private static final int LAYOUT_ACTIVITYBYOD = 118;

  private static final int LAYOUT_ACTIVITYCREATELISTING = 119;

  private static final int LAYOUT_ACTIVITYFAQCATEGORY = 120;

  private static final int LAYOUT_ACTIVITYFAQDETAIL = 121;

  private static final int LAYOUT_ACTIVITYFAQLIST = 122;

  private static final int LAYOUT_ACTIVITYLISTINGDEPRECATED = 123;

  private static final int LAYOUT_ACTIVITYPHOTOGALLERY = 124;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 125;

  private static final int LAYOUT_ACTIVITYSALE = 126;

  private static final int LAYOUT_ACTIVITYSEARCHFAQ = 127;

  private static final int LAYOUT_ACTIVITYUSER = 128;

  private static final int LAYOUT_DIALOGADDRESSAFFIRMATION = 129;

  private static final int LAYOUT_DIALOGADDRESSCONFIRMATION = 130;

  private static final int LAYOUT_DIALOGSHIPPINGINFO = 131;

  /**
   * fragment_device is 132 and so lives in the third helper. Its relative fragment_device_specs
   * was given 153, which places that case in internalGetViewDataBinding3 instead.
   */
  private static final int LAYOUT_FRAGMENTDEVICE = 132;

  private static final int LAYOUT_FRAGMENTDEVICEHISTORY = 133;

  private static final int LAYOUT_ITEMCOMMENT = 134;

  private static final int LAYOUT_ITEMDEVICEINFO = 135;

  private static final int LAYOUT_ITEMHOMEROWDEVICES = 136;

  private static final int LAYOUT_ITEMLISTINGDEPRECATED = 137;

  private static final int LAYOUT_ITEMTHUMBNAIL = 138;

  private static final int LAYOUT_MERGEUSERINFO = 139;

  private static final int LAYOUT_PAGELISTINGCOMMENTS = 140;

  private static final int LAYOUT_PAGELISTINGINFO = 141;

  private static final int LAYOUT_PAGELISTINGSUSER = 142;

  private static final int LAYOUT_STUBLISTINGACCESSORIES = 143;

  private static final int LAYOUT_STUBLISTINGBUYER = 144;

  private static final int LAYOUT_STUBLISTINGCONDITION = 145;

  private static final int LAYOUT_STUBLISTINGDETAILS = 146;

  private static final int LAYOUT_STUBLISTINGGALLERY = 147;

  private static final int LAYOUT_STUBLISTINGSHIPPING = 148;

  private static final int LAYOUT_STUBLISTINGTRACKING = 149;

  /**
   * This is the last id of the third block. (150 - 1) / 50 = 2, so internalGetViewDataBinding2
   * owns it.
   */
  private static final int LAYOUT_STUBUSERFEEDBACK = 150;

  /**
   * This is the first id of the fourth block. (151 - 1) / 50 = 3 routes it to
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_STUBUSERINFO = 151;

  /**
   * This array-capable layout is the only one of the five that falls in the fourth block. Its
   * single-view case therefore lives in internalGetViewDataBinding3, and its array case lives in
   * the View[] overload.
   */
  private static final int LAYOUT_VIEWEXPANDABLE = 152;

  /**
   * This is the highest id in use. (153 - 1) / 50 = 3 keeps it inside internalGetViewDataBinding3.
   * An id of 201 or more would compute 4, for which getDataBinder has no case, so it would return
   * null even with a matching tag.
   */
  private static final int LAYOUT_FRAGMENTDEVICESPECS = 153;

  /**
   * The initial capacity of 152 equals the number of entries put below. It must be raised when a
   * layout is added, or the array grows on first load.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(153);

  static {
    // Keys are the app's R.layout resource ids and values are the internal ids above; one put is
    // made per LAYOUT_ constant, 153 in all. A layout left out here is invisible everywhere:
    // getDataBinder returns null for it, and InnerLayoutIdLookup skips it, so getLayoutId answers
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.activity_device_image, LAYOUT_ACTIVITYDEVICEIMAGE);
    // The static block runs during class initialization, so the table is complete before any
    // method of this class, or either nested lookup class, can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.activity_form, LAYOUT_ACTIVITYFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.activity_initial_login, LAYOUT_ACTIVITYINITIALLOGIN);
    // Each put records only the resource-id-to-internal-id pair. Whether the binding is built
    // directly or by name is decided later in the helper case, not here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.activity_listing, LAYOUT_ACTIVITYLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.content_activity_registration, LAYOUT_CONTENTACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.content_activity_registration_complete, LAYOUT_CONTENTACTIVITYREGISTRATIONCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.content_activity_registration_verification, LAYOUT_CONTENTACTIVITYREGISTRATIONVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.dialog_complete_sale, LAYOUT_DIALOGCOMPLETESALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.dialog_mark_shipped, LAYOUT_DIALOGMARKSHIPPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_bought, LAYOUT_FRAGMENTBOUGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_browse_carrier, LAYOUT_FRAGMENTBROWSECARRIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_buy, LAYOUT_FRAGMENTBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_catalog, LAYOUT_FRAGMENTCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_create_listing, LAYOUT_FRAGMENTCREATELISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_device_category, LAYOUT_FRAGMENTDEVICECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_edit_address, LAYOUT_FRAGMENTEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_edit_listing, LAYOUT_FRAGMENTEDITLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_esn_check, LAYOUT_FRAGMENTESNCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_faq_category, LAYOUT_FRAGMENTFAQCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_faq_detail, LAYOUT_FRAGMENTFAQDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_faq_list, LAYOUT_FRAGMENTFAQLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_image_management, LAYOUT_FRAGMENTIMAGEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_metro, LAYOUT_FRAGMENTMETRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_metro_listings, LAYOUT_FRAGMENTMETROLISTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_paypal_marketplace, LAYOUT_FRAGMENTPAYPALMARKETPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_photo_gallery, LAYOUT_FRAGMENTPHOTOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_product_subscription, LAYOUT_FRAGMENTPRODUCTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_products_subscribed, LAYOUT_FRAGMENTPRODUCTSSUBSCRIBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_sale, LAYOUT_FRAGMENTSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_search_faq, LAYOUT_FRAGMENTSEARCHFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_search_section, LAYOUT_FRAGMENTSEARCHSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_section_home, LAYOUT_FRAGMENTSECTIONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_section_products, LAYOUT_FRAGMENTSECTIONPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_simple_gallery, LAYOUT_FRAGMENTSIMPLEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_user_listings, LAYOUT_FRAGMENTUSERLISTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.header_image_management, LAYOUT_HEADERIMAGEMANAGEMENT);
    // The put itself is the same for layouts whose binding takes a View[]. The
    // array-versus-single-view difference appears only in the construction code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.include_progress, LAYOUT_INCLUDEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_address_create, LAYOUT_ITEMADDRESSCREATE);
    // Reordering these puts changes nothing. Only the value paired with each resource id decides
    // which helper sees it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_browse, LAYOUT_ITEMBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_category_background, LAYOUT_ITEMCATEGORYBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_comment_footer, LAYOUT_ITEMCOMMENTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_comments, LAYOUT_ITEMCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_condition_detail, LAYOUT_ITEMCONDITIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_deal, LAYOUT_ITEMDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_device_info_history, LAYOUT_ITEMDEVICEINFOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_device_info_image, LAYOUT_ITEMDEVICEINFOIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_device_info_more, LAYOUT_ITEMDEVICEINFOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_esn_link, LAYOUT_ITEMESNLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_esn_result, LAYOUT_ITEMESNRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_footer_loading, LAYOUT_ITEMFOOTERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_form_component_checkbox, LAYOUT_ITEMFORMCOMPONENTCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_form_component_checkboxes, LAYOUT_ITEMFORMCOMPONENTCHECKBOXES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_form_component_choice_checkbox, LAYOUT_ITEMFORMCOMPONENTCHOICECHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_form_component_choice_radio, LAYOUT_ITEMFORMCOMPONENTCHOICERADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_form_component_combo_spinner, LAYOUT_ITEMFORMCOMPONENTCOMBOSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_form_component_edittext, LAYOUT_ITEMFORMCOMPONENTEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_form_component_price, LAYOUT_ITEMFORMCOMPONENTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_form_component_radio, LAYOUT_ITEMFORMCOMPONENTRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_form_component_spinner, LAYOUT_ITEMFORMCOMPONENTSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_form_group, LAYOUT_ITEMFORMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_history_date, LAYOUT_ITEMHISTORYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_home_row_banner, LAYOUT_ITEMHOMEROWBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_home_row_browse, LAYOUT_ITEMHOMEROWBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_home_row_identify, LAYOUT_ITEMHOMEROWIDENTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_home_row_own, LAYOUT_ITEMHOMEROWOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_home_row_products, LAYOUT_ITEMHOMEROWPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_home_row_provider, LAYOUT_ITEMHOMEROWPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_home_row_sections, LAYOUT_ITEMHOMEROWSECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_home_row_survey, LAYOUT_ITEMHOMEROWSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_home_row_unsupported, LAYOUT_ITEMHOMEROWUNSUPPORTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_home_row_update, LAYOUT_ITEMHOMEROWUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_info, LAYOUT_ITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_info_user, LAYOUT_ITEMINFOUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_list_header, LAYOUT_ITEMLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_listing, LAYOUT_ITEMLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_listing_show_product, LAYOUT_ITEMLISTINGSHOWPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_listing_variant, LAYOUT_ITEMLISTINGVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_metro, LAYOUT_ITEMMETRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_price, LAYOUT_ITEMPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_product_hero, LAYOUT_ITEMPRODUCTHERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_product_tall, LAYOUT_ITEMPRODUCTTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_product_wide, LAYOUT_ITEMPRODUCTWIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_question, LAYOUT_ITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_question_category, LAYOUT_ITEMQUESTIONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_sale, LAYOUT_ITEMSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_search_section_header, LAYOUT_ITEMSEARCHSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_section, LAYOUT_ITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_stepper, LAYOUT_ITEMSTEPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_thumbnail_footer, LAYOUT_ITEMTHUMBNAILFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_which_sale, LAYOUT_ITEMWHICHSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.merge_home_row_title, LAYOUT_MERGEHOMEROWTITLE);
    // A single put serves both the default and the land binding of this layout. A resource with
    // folder variants keeps one id, so the tag alone selects the class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.merge_toolbar_device, LAYOUT_MERGETOOLBARDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.page_photo, LAYOUT_PAGEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.view_comments, LAYOUT_VIEWCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.view_feedback, LAYOUT_VIEWFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.view_listing, LAYOUT_VIEWLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.view_product_history, LAYOUT_VIEWPRODUCTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.view_product_specs, LAYOUT_VIEWPRODUCTSPECS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.view_rate_us, LAYOUT_VIEWRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.view_search_toolbar, LAYOUT_VIEWSEARCHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.view_user_listing_preview, LAYOUT_VIEWUSERLISTINGPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.view_video, LAYOUT_VIEWVIDEO);
    // This put's value, 118, lands in the third block even though earlier activity_ layouts sit in
    // the first. The key order here does not affect routing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.activity_byod, LAYOUT_ACTIVITYBYOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.activity_create_listing, LAYOUT_ACTIVITYCREATELISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.activity_faq_category, LAYOUT_ACTIVITYFAQCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.activity_faq_detail, LAYOUT_ACTIVITYFAQDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.activity_faq_list, LAYOUT_ACTIVITYFAQLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.activity_listing_deprecated, LAYOUT_ACTIVITYLISTINGDEPRECATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.activity_photo_gallery, LAYOUT_ACTIVITYPHOTOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.activity_sale, LAYOUT_ACTIVITYSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.activity_search_faq, LAYOUT_ACTIVITYSEARCHFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.dialog_address_affirmation, LAYOUT_DIALOGADDRESSAFFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.dialog_address_confirmation, LAYOUT_DIALOGADDRESSCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.dialog_shipping_info, LAYOUT_DIALOGSHIPPINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_device_history, LAYOUT_FRAGMENTDEVICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_device_info, LAYOUT_ITEMDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_home_row_devices, LAYOUT_ITEMHOMEROWDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_listing_deprecated, LAYOUT_ITEMLISTINGDEPRECATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.item_thumbnail, LAYOUT_ITEMTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.merge_user_info, LAYOUT_MERGEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.page_listing_comments, LAYOUT_PAGELISTINGCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.page_listing_info, LAYOUT_PAGELISTINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.page_listings_user, LAYOUT_PAGELISTINGSUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.stub_listing_accessories, LAYOUT_STUBLISTINGACCESSORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.stub_listing_buyer, LAYOUT_STUBLISTINGBUYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.stub_listing_condition, LAYOUT_STUBLISTINGCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.stub_listing_details, LAYOUT_STUBLISTINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.stub_listing_gallery, LAYOUT_STUBLISTINGGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.stub_listing_shipping, LAYOUT_STUBLISTINGSHIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.stub_listing_tracking, LAYOUT_STUBLISTINGTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.stub_user_feedback, LAYOUT_STUBUSERFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.stub_user_info, LAYOUT_STUBUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.view_expandable, LAYOUT_VIEWEXPANDABLE);
    // This is the last put. Adding a layout needs four things: a new constant, a put here, a case
    // in the helper its id falls to, and, if its binding takes a View[], a case in the array
    // overload too.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galraro.app.market.R.layout.fragment_device_specs, LAYOUT_FRAGMENTDEVICESPECS);
  }

  /**
   * This builds the binding for internal ids 1 to 50. Each case accepts exactly one tag string,
   * builds the matching binding on a match, and throws IllegalArgumentException otherwise. It
   * returns null only when the id has no case here, which the routing in getDataBinder never
   * produces for ids 1 to 50.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The caller has already checked that the tag is non-null. This switch therefore only decides
    // which layout's tag literal to compare against.
    switch(internalId) {
      case  LAYOUT_ACTIVITYDEVICEIMAGE: {
        // The literal sits on the left of equals, so a tag of any type is compared without a cast.
        // A tag that is not a String never matches and reaches the throw below.
        if ("layout/activity_device_image_0".equals(tag)) {
          return new ActivityDeviceImageBindingImpl(component, view);
        }
        // The message embeds the tag's toString. For example, a root tagged
        // "layout/activity_form_0" that arrives with activity_device_image's resource id gives
        // "The tag for activity_device_image is invalid. Received: layout/activity_form_0".
        throw new IllegalArgumentException("The tag for activity_device_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORM: {
        if ("layout/activity_form_0".equals(tag)) {
          return new ActivityFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_form is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINITIALLOGIN: {
        if ("layout/activity_initial_login_0".equals(tag)) {
          return new ActivityInitialLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_initial_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLISTING: {
        if ("layout/activity_listing_0".equals(tag)) {
          // This binding is built by class name through reflection, so the compiler does not check
          // that the class exists. If it cannot be loaded, or has no public (DataBindingComponent,
          // View) constructor, named throws IllegalArgumentException here instead of returning
          // null.
          return named("ActivityListingBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTRATION: {
        if ("layout/activity_registration_0".equals(tag)) {
          return named("ActivityRegistrationBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANNER: {
        if ("layout/activity_scanner_0".equals(tag)) {
          return new ActivityScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTACTIVITYREGISTRATION: {
        if ("layout/content_activity_registration_0".equals(tag)) {
          return named("ContentActivityRegistrationBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for content_activity_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTACTIVITYREGISTRATIONCOMPLETE: {
        if ("layout/content_activity_registration_complete_0".equals(tag)) {
          return new ContentActivityRegistrationCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_activity_registration_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTACTIVITYREGISTRATIONVERIFICATION: {
        if ("layout/content_activity_registration_verification_0".equals(tag)) {
          // The string passed to named must equal the generated class name exactly, because
          // Class.forName does no approximate matching. A misspelled name surfaces only at run
          // time, when this layout is first bound.
          return named("ContentActivityRegistrationVerificationBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for content_activity_registration_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMPLETESALE: {
        if ("layout/dialog_complete_sale_0".equals(tag)) {
          return new DialogCompleteSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_complete_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMARKSHIPPED: {
        if ("layout/dialog_mark_shipped_0".equals(tag)) {
          return new DialogMarkShippedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mark_shipped is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESS: {
        if ("layout/fragment_address_0".equals(tag)) {
          return new FragmentAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOUGHT: {
        if ("layout/fragment_bought_0".equals(tag)) {
          return new FragmentBoughtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bought is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBROWSECARRIER: {
        if ("layout/fragment_browse_carrier_0".equals(tag)) {
          return named("FragmentBrowseCarrierBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browse_carrier is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUY: {
        if ("layout/fragment_buy_0".equals(tag)) {
          return named("FragmentBuyBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATALOG: {
        if ("layout/fragment_catalog_0".equals(tag)) {
          return named("FragmentCatalogBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATELISTING: {
        if ("layout/fragment_create_listing_0".equals(tag)) {
          return named("FragmentCreateListingBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICECATEGORY: {
        if ("layout/fragment_device_category_0".equals(tag)) {
          return new FragmentDeviceCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITADDRESS: {
        if ("layout/fragment_edit_address_0".equals(tag)) {
          return new FragmentEditAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITLISTING: {
        if ("layout/fragment_edit_listing_0".equals(tag)) {
          return new FragmentEditListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTESNCHECK: {
        if ("layout/fragment_esn_check_0".equals(tag)) {
          return named("FragmentEsnCheckBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esn_check is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAQCATEGORY: {
        if ("layout/fragment_faq_category_0".equals(tag)) {
          return named("FragmentFaqCategoryBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAQDETAIL: {
        if ("layout/fragment_faq_detail_0".equals(tag)) {
          return named("FragmentFaqDetailBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAQLIST: {
        if ("layout/fragment_faq_list_0".equals(tag)) {
          return named("FragmentFaqListBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return named("FragmentFeedbackBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTER: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return named("FragmentFilterBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return named("FragmentHomeBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGEMANAGEMENT: {
        if ("layout/fragment_image_management_0".equals(tag)) {
          return named("FragmentImageManagementBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_management is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMETRO: {
        if ("layout/fragment_metro_0".equals(tag)) {
          // fragment_metro is constructed directly, while its table neighbour
          // fragment_metro_listings, just below, goes through named. Switching a layout between
          // the two paths changes only its return line.
          return new FragmentMetroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_metro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMETROLISTINGS: {
        if ("layout/fragment_metro_listings_0".equals(tag)) {
          return named("FragmentMetroListingsBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_metro_listings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYPALMARKETPLACE: {
        if ("layout/fragment_paypal_marketplace_0".equals(tag)) {
          return new FragmentPaypalMarketplaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paypal_marketplace is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOGALLERY: {
        if ("layout/fragment_photo_gallery_0".equals(tag)) {
          return new FragmentPhotoGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCT: {
        if ("layout/fragment_product_0".equals(tag)) {
          return named("FragmentProductBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
        if ("layout/fragment_product_detail_0".equals(tag)) {
          return new FragmentProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTSUBSCRIPTION: {
        if ("layout/fragment_product_subscription_0".equals(tag)) {
          return new FragmentProductSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTSSUBSCRIBED: {
        if ("layout/fragment_products_subscribed_0".equals(tag)) {
          return new FragmentProductsSubscribedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products_subscribed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALE: {
        if ("layout/fragment_sale_0".equals(tag)) {
          return named("FragmentSaleBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return named("FragmentSearchBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHFAQ: {
        if ("layout/fragment_search_faq_0".equals(tag)) {
          return named("FragmentSearchFaqBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHSECTION: {
        if ("layout/fragment_search_section_0".equals(tag)) {
          return named("FragmentSearchSectionBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_section is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECTIONHOME: {
        if ("layout/fragment_section_home_0".equals(tag)) {
          return named("FragmentSectionHomeBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_section_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECTIONPRODUCTS: {
        if ("layout/fragment_section_products_0".equals(tag)) {
          return named("FragmentSectionProductsBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_section_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIMPLEGALLERY: {
        if ("layout/fragment_simple_gallery_0".equals(tag)) {
          return new FragmentSimpleGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSER: {
        if ("layout/fragment_user_0".equals(tag)) {
          return named("FragmentUserBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERLISTINGS: {
        if ("layout/fragment_user_listings_0".equals(tag)) {
          return named("FragmentUserListingsBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_listings is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERIMAGEMANAGEMENT: {
        if ("layout/header_image_management_0".equals(tag)) {
          return new HeaderImageManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_image_management is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPROGRESS: {
        if ("layout/include_progress_0".equals(tag)) {
          // This binding's constructor takes an array of root views, so the single root is wrapped
          // in a one-element array. The View[] overload of getDataBinder builds the same class
          // from the caller's whole array.
          return new IncludeProgressBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESS: {
        if ("layout/item_address_0".equals(tag)) {
          return named("ItemAddressBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSCREATE: {
        if ("layout/item_address_create_0".equals(tag)) {
          return new ItemAddressCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_create is invalid. Received: " + tag);
      }
    }
    // This null is reached only for an id outside 1 to 50. getDataBinder never routes such an id
    // here, and the null would pass straight out as its result.
    return null;
  }

  /**
   * The same pattern as internalGetViewDataBinding0 applies here for ids 51 to 100. The cases mix
   * direct construction with by-name construction, layout by layout.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case is matched by its constant's value, so a case copied here from another helper
    // compiles but is never reached unless its id is in 51..100.
    switch(internalId) {
      case  LAYOUT_ITEMBROWSE: {
        if ("layout/item_browse_0".equals(tag)) {
          return new ItemBrowseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_browse is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYBACKGROUND: {
        if ("layout/item_category_background_0".equals(tag)) {
          return new ItemCategoryBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_background is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTFOOTER: {
        if ("layout/item_comment_footer_0".equals(tag)) {
          return new ItemCommentFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTS: {
        if ("layout/item_comments_0".equals(tag)) {
          return new ItemCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONDITIONDETAIL: {
        if ("layout/item_condition_detail_0".equals(tag)) {
          return new ItemConditionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_condition_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEAL: {
        if ("layout/item_deal_0".equals(tag)) {
          return new ItemDealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEINFOHISTORY: {
        if ("layout/item_device_info_history_0".equals(tag)) {
          return new ItemDeviceInfoHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_info_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEINFOIMAGE: {
        if ("layout/item_device_info_image_0".equals(tag)) {
          return new ItemDeviceInfoImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_info_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEINFOMORE: {
        if ("layout/item_device_info_more_0".equals(tag)) {
          return new ItemDeviceInfoMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_info_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMESNLINK: {
        if ("layout/item_esn_link_0".equals(tag)) {
          return new ItemEsnLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_esn_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMESNRESULT: {
        if ("layout/item_esn_result_0".equals(tag)) {
          return new ItemEsnResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_esn_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOOTERLOADING: {
        if ("layout/item_footer_loading_0".equals(tag)) {
          return new ItemFooterLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_footer_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORMCOMPONENTCHECKBOX: {
        if ("layout/item_form_component_checkbox_0".equals(tag)) {
          return new ItemFormComponentCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_component_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORMCOMPONENTCHECKBOXES: {
        if ("layout/item_form_component_checkboxes_0".equals(tag)) {
          return new ItemFormComponentCheckboxesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_component_checkboxes is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORMCOMPONENTCHOICECHECKBOX: {
        if ("layout/item_form_component_choice_checkbox_0".equals(tag)) {
          return new ItemFormComponentChoiceCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_component_choice_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORMCOMPONENTCHOICERADIO: {
        if ("layout/item_form_component_choice_radio_0".equals(tag)) {
          return new ItemFormComponentChoiceRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_component_choice_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORMCOMPONENTCOMBOSPINNER: {
        if ("layout/item_form_component_combo_spinner_0".equals(tag)) {
          return new ItemFormComponentComboSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_component_combo_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORMCOMPONENTEDITTEXT: {
        if ("layout/item_form_component_edittext_0".equals(tag)) {
          return new ItemFormComponentEdittextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_component_edittext is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORMCOMPONENTPRICE: {
        if ("layout/item_form_component_price_0".equals(tag)) {
          // This is the only form component case built by name. The other item_form_component_
          // layouts are imported and constructed directly.
          return named("ItemFormComponentPriceBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_component_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORMCOMPONENTRADIO: {
        if ("layout/item_form_component_radio_0".equals(tag)) {
          return new ItemFormComponentRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_component_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORMCOMPONENTSPINNER: {
        if ("layout/item_form_component_spinner_0".equals(tag)) {
          return new ItemFormComponentSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_component_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORMGROUP: {
        if ("layout/item_form_group_0".equals(tag)) {
          // The form group layout also goes through named, unlike the form component rows above
          // it. It is a different layout with its own tag and internal id, 72.
          return named("ItemFormGroupBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYDATE: {
        if ("layout/item_history_date_0".equals(tag)) {
          return named("ItemHistoryDateBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEROWBANNER: {
        if ("layout/item_home_row_banner_0".equals(tag)) {
          return new ItemHomeRowBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_row_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEROWBROWSE: {
        if ("layout/item_home_row_browse_0".equals(tag)) {
          return named("ItemHomeRowBrowseBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_row_browse is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEROWIDENTIFY: {
        if ("layout/item_home_row_identify_0".equals(tag)) {
          return new ItemHomeRowIdentifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_row_identify is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEROWOWN: {
        if ("layout/item_home_row_own_0".equals(tag)) {
          return new ItemHomeRowOwnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_row_own is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEROWPRODUCTS: {
        if ("layout/item_home_row_products_0".equals(tag)) {
          return new ItemHomeRowProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_row_products is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEROWPROVIDER: {
        if ("layout/item_home_row_provider_0".equals(tag)) {
          return new ItemHomeRowProviderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_row_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEROWSECTIONS: {
        if ("layout/item_home_row_sections_0".equals(tag)) {
          return named("ItemHomeRowSectionsBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_row_sections is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEROWSURVEY: {
        if ("layout/item_home_row_survey_0".equals(tag)) {
          return new ItemHomeRowSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_row_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEROWUNSUPPORTED: {
        if ("layout/item_home_row_unsupported_0".equals(tag)) {
          return new ItemHomeRowUnsupportedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_row_unsupported is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEROWUPDATE: {
        if ("layout/item_home_row_update_0".equals(tag)) {
          return new ItemHomeRowUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_row_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINFO: {
        if ("layout/item_info_0".equals(tag)) {
          return new ItemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINFOUSER: {
        if ("layout/item_info_user_0".equals(tag)) {
          return new ItemInfoUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTHEADER: {
        if ("layout/item_list_header_0".equals(tag)) {
          return new ItemListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTING: {
        if ("layout/item_listing_0".equals(tag)) {
          // item_listing, 87, and item_listing_deprecated, 137, are separate layouts with separate
          // ids. Each is matched only by its own tag, and they live in different helpers.
          return named("ItemListingBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTINGSHOWPRODUCT: {
        if ("layout/item_listing_show_product_0".equals(tag)) {
          return named("ItemListingShowProductBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing_show_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTINGVARIANT: {
        if ("layout/item_listing_variant_0".equals(tag)) {
          return named("ItemListingVariantBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOADING: {
        if ("layout/item_loading_0".equals(tag)) {
          return new ItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMETRO: {
        if ("layout/item_metro_0".equals(tag)) {
          return new ItemMetroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_metro is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRICE: {
        if ("layout/item_price_0".equals(tag)) {
          return new ItemPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTHERO: {
        if ("layout/item_product_hero_0".equals(tag)) {
          return new ItemProductHeroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_hero is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTTALL: {
        if ("layout/item_product_tall_0".equals(tag)) {
          return new ItemProductTallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_tall is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTWIDE: {
        if ("layout/item_product_wide_0".equals(tag)) {
          return new ItemProductWideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_wide is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTION: {
        if ("layout/item_question_0".equals(tag)) {
          return new ItemQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONCATEGORY: {
        if ("layout/item_question_category_0".equals(tag)) {
          return new ItemQuestionCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSALE: {
        if ("layout/item_sale_0".equals(tag)) {
          return named("ItemSaleBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSECTIONHEADER: {
        if ("layout/item_search_section_header_0".equals(tag)) {
          return new ItemSearchSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_section_header is invalid. Received: " + tag);
      }
    }
    // This null is reached only for ids outside 51 to 100, which getDataBinder never sends to this
    // helper.
    return null;
  }

  /**
   * Builds bindings for internal ids 101..150. This block is full; ids from 151 go to the fourth
   * helper through case 3 in getDataBinder.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMSECTION: {
        if ("layout/item_section_0".equals(tag)) {
          // The by-name path is used from the first case of this helper. Most layouts whose
          // bindings are loaded by name fall in this block.
          return named("ItemSectionBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTEPPER: {
        if ("layout/item_stepper_0".equals(tag)) {
          return named("ItemStepperBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_stepper is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXT: {
        if ("layout/item_text_0".equals(tag)) {
          return new ItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHUMBNAILFOOTER: {
        if ("layout/item_thumbnail_footer_0".equals(tag)) {
          return new ItemThumbnailFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_thumbnail_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWHICHSALE: {
        if ("layout/item_which_sale_0".equals(tag)) {
          return named("ItemWhichSaleBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_which_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_MERGEHOMEROWTITLE: {
        if ("layout/merge_home_row_title_0".equals(tag)) {
          return named("MergeHomeRowTitleBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for merge_home_row_title is invalid. Received: " + tag);
      }
      case  LAYOUT_MERGETOOLBARDEVICE: {
        if ("layout/merge_toolbar_device_0".equals(tag)) {
          // Tags are tried in order. A root tagged "layout-land/merge_toolbar_device_0" fails the
          // first test and gets the land class. Both classes are built for the same internal id,
          // 107, so callers receive whichever class the inflated root's tag selects.
          return new MergeToolbarDeviceBindingImpl(component, view);
        }
        if ("layout-land/merge_toolbar_device_0".equals(tag)) {
          return new MergeToolbarDeviceBindingLandImpl(component, view);
        }
        // A tag from any other folder, for example a "layout-sw600dp/" prefix, matches neither
        // literal and ends up here. Only the two folders spelled out above are accepted.
        throw new IllegalArgumentException("The tag for merge_toolbar_device is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEPHOTO: {
        if ("layout/page_photo_0".equals(tag)) {
          return new PagePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOMMENTS: {
        if ("layout/view_comments_0".equals(tag)) {
          // view_comments, id 109, is unrelated to item_comments and item_comment. Each has its
          // own tag literal, and a root tagged for one is rejected by the others.
          return named("ViewCommentsBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for view_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDBACK: {
        if ("layout/view_feedback_0".equals(tag)) {
          return named("ViewFeedbackBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for view_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLISTING: {
        if ("layout/view_listing_0".equals(tag)) {
          // named receives a View[] here, so it asks for a (DataBindingComponent, View[])
          // constructor instead of (DataBindingComponent, View). The choice comes from the runtime
          // type of the argument, not from the layout.
          return named("ViewListingBindingImpl", component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTHISTORY: {
        if ("layout/view_product_history_0".equals(tag)) {
          return named("ViewProductHistoryBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_history is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTSPECS: {
        if ("layout/view_product_specs_0".equals(tag)) {
          return named("ViewProductSpecsBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_specs is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRATEUS: {
        if ("layout/view_rate_us_0".equals(tag)) {
          // This is a directly constructed binding whose constructor takes an array, so the single
          // root is wrapped just as for include_progress.
          return new ViewRateUsBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_rate_us is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHTOOLBAR: {
        if ("layout/view_search_toolbar_0".equals(tag)) {
          // This binding takes a single View, unlike view_rate_us just above. Wrapping its root in
          // an array here would not compile against its constructor.
          return new ViewSearchToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUSERLISTINGPREVIEW: {
        if ("layout/view_user_listing_preview_0".equals(tag)) {
          // This is the by-name variant of the array case. The wrapped root makes named look for
          // the View[] constructor of the generated class.
          return named("ViewUserListingPreviewBindingImpl", component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_user_listing_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEO: {
        if ("layout/view_video_0".equals(tag)) {
          return named("ViewVideoBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for view_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBYOD: {
        if ("layout/activity_byod_0".equals(tag)) {
          // activity_byod is the first of the ids renumbered from 118. Its case sits among the
          // view_ layouts only because of that numeric value.
          return named("ActivityByodBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_byod is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATELISTING: {
        if ("layout/activity_create_listing_0".equals(tag)) {
          return named("ActivityCreateListingBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAQCATEGORY: {
        if ("layout/activity_faq_category_0".equals(tag)) {
          return named("ActivityFaqCategoryBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAQDETAIL: {
        if ("layout/activity_faq_detail_0".equals(tag)) {
          return named("ActivityFaqDetailBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAQLIST: {
        if ("layout/activity_faq_list_0".equals(tag)) {
          return named("ActivityFaqListBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLISTINGDEPRECATED: {
        if ("layout/activity_listing_deprecated_0".equals(tag)) {
          return named("ActivityListingDeprecatedBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_listing_deprecated is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOGALLERY: {
        if ("layout/activity_photo_gallery_0".equals(tag)) {
          return named("ActivityPhotoGalleryBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
        if ("layout/activity_product_detail_0".equals(tag)) {
          return named("ActivityProductDetailBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALE: {
        if ("layout/activity_sale_0".equals(tag)) {
          return named("ActivitySaleBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHFAQ: {
        if ("layout/activity_search_faq_0".equals(tag)) {
          return named("ActivitySearchFaqBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSER: {
        if ("layout/activity_user_0".equals(tag)) {
          return named("ActivityUserBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDRESSAFFIRMATION: {
        if ("layout/dialog_address_affirmation_0".equals(tag)) {
          // The two address dialogs, 129 and 130, are constructed directly, while
          // dialog_shipping_info, 131, a few cases below, is built by name.
          return new DialogAddressAffirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_address_affirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDRESSCONFIRMATION: {
        if ("layout/dialog_address_confirmation_0".equals(tag)) {
          return new DialogAddressConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_address_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHIPPINGINFO: {
        if ("layout/dialog_shipping_info_0".equals(tag)) {
          return named("DialogShippingInfoBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shipping_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICE: {
        if ("layout/fragment_device_0".equals(tag)) {
          return named("FragmentDeviceBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEHISTORY: {
        if ("layout/fragment_device_history_0".equals(tag)) {
          return named("FragmentDeviceHistoryBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENT: {
        if ("layout/item_comment_0".equals(tag)) {
          // item_comment, 134, and item_comments, 54, are different layouts. The trailing "s" is
          // part of the compared tag, so a root from one never binds as the other.
          return named("ItemCommentBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEINFO: {
        if ("layout/item_device_info_0".equals(tag)) {
          // item_device_info, 135, lives in this helper. The related item_device_info_history,
          // _image and _more are ids 57 to 59 and are handled in internalGetViewDataBinding1.
          return new ItemDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEROWDEVICES: {
        if ("layout/item_home_row_devices_0".equals(tag)) {
          return named("ItemHomeRowDevicesBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_row_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTINGDEPRECATED: {
        if ("layout/item_listing_deprecated_0".equals(tag)) {
          return named("ItemListingDeprecatedBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing_deprecated is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHUMBNAIL: {
        if ("layout/item_thumbnail_0".equals(tag)) {
          return new ItemThumbnailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_thumbnail is invalid. Received: " + tag);
      }
      case  LAYOUT_MERGEUSERINFO: {
        if ("layout/merge_user_info_0".equals(tag)) {
          return new MergeUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for merge_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGELISTINGCOMMENTS: {
        if ("layout/page_listing_comments_0".equals(tag)) {
          return named("PageListingCommentsBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for page_listing_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGELISTINGINFO: {
        if ("layout/page_listing_info_0".equals(tag)) {
          return named("PageListingInfoBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for page_listing_info is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGELISTINGSUSER: {
        if ("layout/page_listings_user_0".equals(tag)) {
          // The tag literal spells "page_listings_user", with the plural, which must match the
          // layout file name. The constant name drops that spelling.
          return named("PageListingsUserBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for page_listings_user is invalid. Received: " + tag);
      }
      case  LAYOUT_STUBLISTINGACCESSORIES: {
        if ("layout/stub_listing_accessories_0".equals(tag)) {
          // The stub_listing_ cases, 143 to 149, are all constructed directly. Only
          // stub_user_feedback, 150, at the end of this helper, goes through named.
          return new StubListingAccessoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_listing_accessories is invalid. Received: " + tag);
      }
      case  LAYOUT_STUBLISTINGBUYER: {
        if ("layout/stub_listing_buyer_0".equals(tag)) {
          return new StubListingBuyerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_listing_buyer is invalid. Received: " + tag);
      }
      case  LAYOUT_STUBLISTINGCONDITION: {
        if ("layout/stub_listing_condition_0".equals(tag)) {
          return new StubListingConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_listing_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_STUBLISTINGDETAILS: {
        if ("layout/stub_listing_details_0".equals(tag)) {
          return new StubListingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_listing_details is invalid. Received: " + tag);
      }
      case  LAYOUT_STUBLISTINGGALLERY: {
        if ("layout/stub_listing_gallery_0".equals(tag)) {
          return new StubListingGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_listing_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_STUBLISTINGSHIPPING: {
        if ("layout/stub_listing_shipping_0".equals(tag)) {
          return new StubListingShippingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_listing_shipping is invalid. Received: " + tag);
      }
      case  LAYOUT_STUBLISTINGTRACKING: {
        if ("layout/stub_listing_tracking_0".equals(tag)) {
          return new StubListingTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_listing_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_STUBUSERFEEDBACK: {
        if ("layout/stub_user_feedback_0".equals(tag)) {
          // This is the last case of the block, at id 150. Any new id from 151 upward belongs in
          // internalGetViewDataBinding3, not here.
          return named("StubUserFeedbackBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for stub_user_feedback is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101..150.
    return null;
  }

  /**
   * Builds bindings for internal ids 151..200, like the helpers above.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // This switch holds the three ids 151, 152 and 153. Ids 154 to 200 would also be routed here
    // but have no case, so they would yield null.
    switch(internalId) {
      case  LAYOUT_STUBUSERINFO: {
        if ("layout/stub_user_info_0".equals(tag)) {
          return new StubUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPANDABLE: {
        if ("layout/view_expandable_0".equals(tag)) {
          // view_expandable's constructor takes an array, so the root is wrapped. The array
          // overload below builds it from the caller's array instead.
          return new ViewExpandableBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_expandable is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICESPECS: {
        if ("layout/fragment_device_specs_0".equals(tag)) {
          // The class is referenced by its fully qualified name instead of through an import. The
          // effect is the same direct constructor call, checked at compile time.
          return new com.galraro.app.market.databinding.FragmentDeviceSpecsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_specs is invalid. Received: " + tag);
      }
    }
    // This null is reached only for ids outside the three handled above.
    return null;
  }

  /**
   * This is the entry point for a single root view. A worked path: item_section maps to 101 in the
   * table, the view's tag must be non-null, (101 - 1) / 50 = 2 selects
   * internalGetViewDataBinding2, and a tag equal to "layout/item_section_0" yields the binding
   * built by named.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that is not in the table, such as a layout
    // this class does not own. That 0 skips straight to the final null.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any positive value is treated as owned. Every value put into the table lies between 1 and
    // 153, so no negative or out-of-range ids occur.
    if (internalId > 0) {
      // The tag is read only after ownership is confirmed. Views of unrelated layouts are never
      // asked for a tag and cannot cause an exception here.
      Object tag = view.getTag();
      if (tag == null) {
        // A missing tag on an owned layout is a plain RuntimeException. That is a different type
        // from the IllegalArgumentException the helpers throw for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper holds at most 50 internal ids, so (internalId - 1) / 50 picks the one that
      // owns the id: 1..50 go to helper 0, 51..100 to helper 1, 101..150 to helper 2 and 151..152 to helper 3. For example,
      // 51 gives 50 / 50 = 1 and 50 gives 49 / 50 = 0. Renumbering the LAYOUT_ constants, or
      // moving a case to another helper, must keep each id inside its helper's range. Otherwise
      // the helper's switch misses the id and null is returned.
      switch ((internalId - 1) / 50) {
        case 0: {
          // The tag is handed down along with the id, so the helper compares it without reading
          // the view again and can quote it in its message.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          // This case serves ids 51 to 100. (51 - 1) / 50 and (100 - 1) / 50 both give 1.
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Covers internal ids 101..150.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        // Covers internal ids 151..152, the last block in use.
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // This is also the result when the range split yields no case. That cannot happen for the ids
    // 1..152 put into the lookup.
    return null;
  }

  /**
   * This overload serves layouts whose binding is built from several root views. Only five
   * internal ids have cases here. Any other owned layout falls through to null rather than being
   * bound from its first root alone.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if (views == null || views.length == 0) {
      return null;
    }
    // This uses the same table as the single-view overload, so ownership is decided identically on
    // both paths.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // get the view tag
      Object tag = views[0].getTag();
      // Only the first root's tag is checked. The tags of the other roots in the array are not
      // inspected here.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch is on the internal id directly, with no block split, since there are only five
      // cases. The constants are the same ones the single-view helpers use.
      switch(internalId) {
        case LAYOUT_INCLUDEPROGRESS: {
          if ("layout/include_progress_0".equals(tag)) {
            // The whole array goes to the constructor. The single-view path instead wraps its one
            // view before calling the same constructor.
            return new IncludeProgressBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_progress is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWLISTING: {
          if ("layout/view_listing_0".equals(tag)) {
            // The argument's runtime type is View[], so named selects the array constructor, just
            // as it does for the wrapped single root.
            return named("ViewListingBindingImpl", component, views);
          }
          throw new IllegalArgumentException("The tag for view_listing is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWRATEUS: {
          if ("layout/view_rate_us_0".equals(tag)) {
            return new ViewRateUsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_rate_us is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWUSERLISTINGPREVIEW: {
          if ("layout/view_user_listing_preview_0".equals(tag)) {
            return named("ViewUserListingPreviewBindingImpl", component, views);
          }
          throw new IllegalArgumentException("The tag for view_user_listing_preview is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWEXPANDABLE: {
          if ("layout/view_expandable_0".equals(tag)) {
            return new ViewExpandableBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_expandable is invalid. Received: " + tag);
        }
      }
    }
    // This null is returned both for an unowned layout and for an owned one without a case in this
    // switch. For example, activity_form, id 2, is owned but gets null here.
    return null;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the baseAdapters
   * mapper from the data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single add below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The layout id for a root tag such as "layout/item_section_0", for the layouts this class owns;
   * 0 for any other tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also yield null and therefore 0. This check only skips that lookup
    // and, with it, the first load of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, which reflects over every
    // R.layout field; later calls only read the map. For example,
    // "layout-land/merge_toolbar_device_0" returns the same id as "layout/merge_toolbar_device_0".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Answers the BR field name for a binding variable id, or null when no BR field has that value,
   * since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of InnerBrLookup.sKeys is what triggers building its table.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * This is a holder class. The JVM runs its static block the first time sKeys is read, so the
   * reflection runs once and only if convertBrIdToString is ever called.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>();

    static {
      // Every public field of BR becomes an entry keyed by its int value. getFields returns fields
      // in no particular order, so if two fields shared a value, which name survived would depend
      // on that order.
      for (java.lang.reflect.Field field : BR.class.getFields()) {
        try {
          // Reads the static field's value. The receiver argument is ignored for static fields, so
          // null is passed.
          sKeys.put(field.getInt(null), field.getName());
        } catch (IllegalAccessException e) {
          // Throwing from a static block aborts class initialization. The first caller sees
          // ExceptionInInitializerError, and later uses of the class fail with
          // NoClassDefFoundError.
          throw new IllegalStateException(e);
        }
      }
    }
  }

  /**
   * This class is built on the first call to getLayoutId. It reads INTERNAL_LAYOUT_ID_LOOKUP,
   * which is already full, because the outer class is initialized before its method can touch this
   * nested class.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>();

    static {
      // Walks every public R.layout field, including layouts this class does not own. The filter
      // below keeps only owned ones.
      for (java.lang.reflect.Field field : R.layout.class.getFields()) {
        try {
          int layoutId = field.getInt(null);
          // This is the same "> 0" ownership test that getDataBinder uses, so getLayoutId and
          // getDataBinder agree on which layouts exist.
          if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            // Builds the default-folder tag from the field name. For example, field item_section
            // gives "layout/item_section_0", the same string the helpers compare against.
            sKeys.put("layout/" + field.getName() + "_0", layoutId);
          }
        } catch (IllegalAccessException e) {
          // As in InnerBrLookup, a failure here aborts initialization. Every later getLayoutId
          // call then fails instead of answering 0.
          throw new IllegalStateException(e);
        }
      }
      // The land tag cannot be derived from a field name, since the folder qualifier is not part
      // of it, so it is added by hand with the portrait layout's resource id. It is put after the
      // loop, and every key the loop creates starts with "layout/", so nothing overwrites it.
      sKeys.put("layout-land/merge_toolbar_device_0", R.layout.merge_toolbar_device);
    }
  }

  /**
   * Builds a binding named by its class, for the layouts whose binding is still out of the build
   * (tools/left-out.txt); once that class is built, it is found by name like the others. A binding
   * that is not built fails here as an unknown layout would, with an IllegalArgumentException.
   */
  private static ViewDataBinding named(String impl, DataBindingComponent component, Object view) {
    try {
      // The name is appended to a fixed package, so impl must be a bare class name such as
      // "ItemSectionBindingImpl". Class.forName also initializes the class the first time it is
      // loaded.
      Class<?> binding = Class.forName("com.galraro.app.market.databinding." + impl);
      // The constructor signature is chosen from the argument's runtime type: a View[] asks for
      // (DataBindingComponent, View[]), anything else for (DataBindingComponent, View).
      // getConstructor sees only public constructors. newInstance always receives exactly two
      // arguments, so the array is never spread into separate parameters.
      return (ViewDataBinding) binding.getConstructor(DataBindingComponent.class,
          view instanceof View[] ? View[].class : View.class)
          .newInstance(component, view);
    } catch (ReflectiveOperationException e) {
      // ClassNotFoundException, NoSuchMethodException, InstantiationException,
      // IllegalAccessException and InvocationTargetException all extend
      // ReflectiveOperationException. An exception thrown inside the binding's own constructor
      // therefore also lands here, wrapped, and is rethrown with this message and the original as
      // its cause.
      throw new IllegalArgumentException(impl + " is not in the build", e);
    }
  }
}
