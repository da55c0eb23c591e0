package com.dorvovik.baby.names;

/**
 * Store the unique integers that represent the application resources.
 */
public final class R {
	public static final class array {
		public static final int array_gender=2131034113;
		public static final int array_origins=2131034112;
	}
	public static final class attr {
	}
	public static final class color {
		public static final int black=2131099648;
		public static final int blue=2131099649;
		public static final int dark_grey=2131099650;
		public static final int darker_grey=2131099651;
		public static final int green=2131099652;
		public static final int light_blue=2131099653;
		public static final int light_grey=2131099654;
		public static final int lighter_grey=2131099655;
		public static final int pink=2131099656;
		public static final int white=2131099657;
		public static final int yellow=2131099658;
	}
	public static final class drawable {
		public static final int about=2130837504;
		public static final int add=2130837505;
		public static final int app_icon=2130837506;
		public static final int button=2130837507;
		public static final int button_hover=2130837508;
		public static final int fav=2130837509;
		public static final int female_tab_selected=2130837510;
		public static final int female_tab_selector=2130837511;
		public static final int female_tab_unselected=2130837512;
		public static final int find=2130837513;
		public static final int home=2130837514;
		public static final int icon=2130837515;
		public static final int listitem_selector=2130837516;
		public static final int male_tab_selected=2130837517;
		public static final int male_tab_selector=2130837518;
		public static final int male_tab_unselected=2130837519;
		public static final int random=2130837520;
		public static final int search=2130837521;
	}
	public static final class id {
		public static final int btnAdd=2131296264;
		public static final int btnClose=2131296258;
		public static final int btnFind=2131296271;
		public static final int btnGoToAbout=2131296284;
		public static final int btnGoToAdd=2131296281;
		public static final int btnGoToFavs=2131296280;
		public static final int btnGoToFind=2131296276;
		public static final int btnGoToRandom=2131296277;
		public static final int etMeaning=2131296263;
		public static final int etName=2131296260;
		public static final int header=2131296259;
		public static final int ivDialogFav=2131296265;
		public static final int ivFav=2131296287;
		public static final int ivHome=2131296273;
		public static final int ivSearch=2131296274;
		public static final int layout_root=2131296256;
		public static final int relativeLayout1=2131296272;
		public static final int spGender=2131296261;
		public static final int spOrigin=2131296262;
		public static final int spSpouseOrigin=2131296270;
		public static final int spYourOrigin=2131296269;
		public static final int tvAbout=2131296257;
		public static final int tvGender=2131296266;
		public static final int tvGoToAbout=2131296285;
		public static final int tvGoToAdd=2131296283;
		public static final int tvGoToFavs=2131296282;
		public static final int tvGoToFind=2131296278;
		public static final int tvGoToRandom=2131296279;
		public static final int tvHeader=2131296275;
		public static final int tvMeaning=2131296268;
		public static final int tvName=2131296286;
		public static final int tvOrigin=2131296267;
	}
	public static final class layout {
		public static final int about_dialog=2130903040;
		public static final int add=2130903041;
		public static final int details_dialog=2130903042;
		public static final int favorites=2130903043;
		public static final int find=2130903044;
		public static final int header=2130903045;
		public static final int main=2130903046;
		public static final int name_listitem=2130903047;
		public static final int name_tabhost=2130903048;
	}
	public static final class string {
		public static final int about=2131165190;
		public static final int app_name=2131165186;
		public static final int default_name=2131165187;
		public static final int gender_prompt=2131165188;
		public static final int hello=2131165185;
		public static final int origin_prompt=2131165189;
		public static final int search_hint=2131165184;
	}
	public static final class style {
		public static final int addToFav=2131230731;
		public static final int addToFavLayout=2131230730;
		public static final int button=2131230727;
		public static final int dButtonsRow=2131230737;
		public static final int dFieldLabel=2131230736;
		public static final int dHeading=2131230734;
		public static final int dText=2131230735;
		public static final int dTheme=2131230732;
		public static final int dTitle=2131230733;
		public static final int fieldLabel=2131230724;
		public static final int headerImage=2131230721;
		public static final int headerText=2131230720;
		public static final int listItemImg=2131230729;
		public static final int listItemText=2131230728;
		public static final int mainButton=2131230725;
		public static final int mainButtonLabel=2131230726;
		public static final int scrollview=2131230722;
		public static final int textBlock=2131230723;
	}
	public static final class xml {
		public static final int searchable=2130968576;
	}
}
