/**
 * Maps each user-facing text to a fixed row index and returns it in the language chosen for the
 * whole program. Each public int constant is the row number of its text in the messages table, and
 * each row holds two variants: column 0 for EN and column 1 for CZ. setLanguage stores the column
 * to use in one static field shared by every caller, and getMessage reads the table at that row
 * and column. Until setLanguage is called, getMessage returns column 0, because the field starts
 * at 0. Callers pass one of the constants rather than a raw number, so the constants and the table
 * rows must stay in the same order.
 */
public abstract class Messages {

	/**
	 * Column index used by getMessage for every lookup; it only ever holds EN or CZ.
	 */
	private static int language = 0;
	/**
	 * Column indexes into each row of messages; a third language would need a third string in
	 * every row plus a new value here.
	 */
	private static final int EN = 0;
	private static final int CZ = 1;
	/**
	 * Each constant equals the position of its row in messages, counting from 0, so BARBARI = 92
	 * names the 93rd and last row; inserting a row shifts every later text unless all constants
	 * after it are renumbered.
	 */
	final static public int VERSION_NUMBER = 0;
	final static public int AUTHOR_NAME = 1;
	final static public int HOMEPAGE_URL = 2;
	final static public int NOTES = 3;
	final static public int ABANDONED_VILLAGE = 4;
	final static public int ABOUT = 5;
	final static public int ADD_ALLY = 6;
	final static public int ADD_THIS_ALLY = 7;
	final static public int ADD_THIS_TRIBE = 8;
	final static public int ADD_THIS_VILLAGE = 9;
	final static public int ADD_TRIBE = 10;
	final static public int ADD_VILLAGE = 11;
	final static public int ALLY = 12;
	final static public int ALLY_PL = 13;
	final static public int ALLY_WAS_DISCARDED = 14;
	final static public int ARCHER = 15;
	final static public int ASSIGN_COLOR_TO_THIS_ALLY = 16;
	final static public int ASSIGN_COLOR_TO_THIS_TRIBE = 17;
	final static public int ASSIGN_COLOR_TO_THIS_VILLAGE = 18;
	final static public int AUTOMATIC_MAP_REGENERATION = 19;
	final static public int AXEMAN = 20;
	final static public int CATAPULT = 21;
	final static public int CHANGE_COLOR_OF_ALLY = 22;
	final static public int CHANGE_COLOR_OF_TRIBE = 23;
	final static public int CHANGE_COLOR_OF_VILLAGE = 24;
	final static public int CLOSE = 25;
	final static public int CONTINENT_LETTER = 26;
	final static public int DATA_SOURCES = 27;
	final static public int DOWNLOADING_ALLYS = 28;
	final static public int DOWNLOADING_TRIBES = 29;
	final static public int DOWNLOADING_VILLAGES = 30;
	final static public int ENTER_ALLY_TAG_OR_ID = 31;
	final static public int ENTER_CONTINENT_NUMBER_OR_COORDS = 32;
	final static public int ENTER_TRIBE_NAME_OR_ID = 33;
	final static public int ENTER_VILLAGE_COORDS = 34;
	final static public int FILE = 35;
	final static public int FUNCTIONS = 36;
	final static public int GENERATE = 37;
	final static public int HEAVY_CAVALRY = 38;
	final static public int HELP = 39;
	final static public int HOMEPAGE = 40;
	final static public int IMPORTING_ALLYS = 41;
	final static public int IMPORTING_TRIBES = 42;
	final static public int IMPORTING_VILLAGES = 43;
	final static public int LIGHT_CAVALRY = 44;
	final static public int LIST2_AS_ALLIED = 45;
	final static public int LIST2_AS_ENEMIES = 46;
	final static public int LIST2_AS_NONAGGRESSION = 47;
	final static public int LIST2_NORMAL = 48;
	final static public int LIST3_AS_ALLIED = 49;
	final static public int LIST3_AS_ENEMIES = 50;
	final static public int LIST3_AS_NONAGGRESSION = 51;
	final static public int LIST3_NORMAL = 52;
	final static public int LISTS = 53;
	final static public int MERCHANT = 54;
	final static public int MOUNTED_ARCHER = 55;
	final static public int MOVE_TO_COORDS = 56;
	final static public int NEVER = 57;
	final static public int NO_ALLY = 58;
	final static public int NOBLEMAN = 59;
	final static public int NO_VILLAGE = 60;
	final static public int OK = 61;
	final static public int PALADIN = 62;
	final static public int POINTS = 63;
	final static public int QUIT = 64;
	final static public int RAM = 65;
	final static public int REMOVE_ALLY = 66;
	final static public int REMOVE_TRIBE = 67;
	final static public int REMOVE_VILLAGE = 68;
	final static public int SCOUT = 69;
	final static public int SEARCH = 70;
	final static public int SELECTED_VILLAGE = 71;
	final static public int SHOW_ABANDONED_VILLAGES = 72;
	final static public int SPEAR_FIGHTER = 73;
	final static public int SWORDSMAN = 74;
	final static public int TABLE_COLUMN_ADDRESS = 75;
	final static public int TABLE_COLUMN_SPEED = 76;
	final static public int TABLE_COLUMN_UNITSPEED = 77;
	final static public int TABLE_COLUMN_UPDATE = 78;
	final static public int TABLE_COLUMN_WORLDNAME = 79;
	final static public int TAG = 80;
	final static public int TRIBE_PL = 81;
	final static public int TRIBE = 82;
	final static public int TRIBE_WAS_DISCARDED = 83;
        final static public int TRIBEPOINTS_MAP = 84;
	final static public int UPDATE_WORLD_DATA = 85;
	final static public int VIEW_WORLD = 86;
	final static public int VILLAGE_PL = 87;
	final static public int VILLAGES = 88;
	final static public int VILLAGE = 89;
	final static public int VILLAGE_WAS_DISCARDED = 90;
        final static public int Links = 91;
        final static public int BARBARI = 92;
	

	
	
/**
 * 93 rows, one per constant from 0 to 92, each with exactly two strings; a row with a single
 * string would make getMessage throw ArrayIndexOutOfBoundsException when the CZ column is
 * selected.
 */
static final String messages[][] = {
{" VS 4.0 ©appmaker", "3.0 © appmaker"}, 
{"© appmaker", "©2012, "}, 
{"https://www.triburile.ro", "https://www.triburile.ro"}, 
{"https://www.triburile.ro", "https://www.triburile.ro"}, 
{"Abandoned village", "Sate abandonate"}, 
{"Screenshot", "Screenshot"}, 
{"Add ally", "Adauga trib"}, 
{"Add ally of this village", "Adauga tribul ce detine satul"}, 
{"Add player of this village", "Adauga jucatorul ce detine satul"}, 
{"Add this village", "Adauga acest sat"}, 
{"Add player", "Adauga acest jucator"}, 
{"Add village", "Adauga coordonate sat"}, 
{"Ally", "Trib"}, 
{"Allys", "Triburi"}, 
{"was discarded", "a fost descarcat/a"}, 
{"Arc", "Arc"}, 
{"Assign color to this ally", "Selectare culoare"}, 
{"Assign color to this player", "Selectare culoarei"}, 
{"Assign color to this village", "Selectare culoare"}, 
{"Automatic map regeneration", "Refresh harta"}, 
{"Axe", "Topor"}, 
{"Cat", "Catapulta"}, 
{"Change color of the ally", "Schimbare culoare"}, 
{"Change color of the player", "Schimbare culoare"}, 
{"Change color of the village", "Schimbare culoare"}, 
{"Close", "Inchide"}, 
{"K", "K"}, 
{"Data sources", "Sursa de date"}, 
{"Downloading allys", "Stahuji kmeny"}, 
{"Downloading players", "Stahuji hráče"}, 
{"Downloading villages", "Stahuji vesnice"}, 
{"Enter ally tag or id", "Zadejte tag nebo id kmene"}, 
{"Enter continent number or coordinates", "Zadejte číslo kontinentu nebo souřadnice"}, 
{"Enter player name or id", "Zadejte jméno nebo id hráče"}, 
{"Enter village coordinates", "Zadejte souřadnice vesnice"}, 
{"File", "Soubor"}, 
{"Functions", "Funkce"}, 
{"Generate", "Vytvoř"}, 
{"HeC", "TěK"}, 
{"Maps image", "Harti"}, 
{"Homepage", "Domovská stránka"}, 
{"Importing allys", "Importuji kmeny"}, 
{"Importing players", "Importuji hráče"}, 
{"Importing villages", "Importuji vesnice"}, 
{"LiC", "LeK"}, 
{"List 2 as allied", "Seznam 2 jako spojence"}, 
{"List 2 as enemies", "Seznam 2 jako nepřátele"}, 
{"List 2 as nonaggression", "Seznam 2 jako dohodu o neútočení"}, 
{"List 2 normally", "Seznam 2 normálně"}, 
{"List 3 as allied", "Seznam 3 jako spojence"}, 
{"List 3 as enemies", "Seznam 3 jako nepřátele"}, 
{"List 3 as nonaggression", "Seznam 3 jako dohodu o neútočení"}, 
{"List 3 normally", "Seznam 3 normálně"}, 
{"Lists", "Seznamy"}, 
{"Mer", "Kup"}, 
{"MoA", "LnK"}, 
{"Move to coordinates", "Přesun na souřadnice"}, 
{"never", "nikdy"}, 
{"Not in any ally", "Není v žádném kmenu"}, 
{"Nob", "Šle"}, 
{"No village", "Žádná vesnice"}, 
{"OK", "OK"}, 
{"Pal", "Pal"}, 
{"points", "bodů"}, 
{"Quit", "Konec"}, 
{"Ram", "Ber"}, 
{"Remove ally", "Odebrat kmen"}, 
{"Remove player", "Odebrat hráče"}, 
{"Remove village", "Odebrat vesnici"}, 
{"Sco", "Špe"}, 
{"Search", "Hledej"}, 
{"Selected village", "Vybraná vesnice"}, 
{"Show abandoned villages", "Zobrazovat opuštěné vesnice"}, 
{"SpF", "Kop"}, 
{"Swo", "Šer"}, 
{"World address", "Adresa světa"}, 
{"Speed", "Rychlost"}, 
{"Unit speed", "Rychlost jednotek"}, 
{"Last update", "Aktualizace"}, 
{"World name", "Jméno světa"}, 
{"tag", "tag"}, 
{"Players", "Jucatori"}, 
{"Player", "Jucator"}, 
{"was discarded", "a fost decarcat"}, 
{"Playerpoints map", "Playerpoints map"}, 
{"Update world data", "Actualizare date"}, 
{"View world", "Vizualizare harta"}, 
{"Villages", "Sate"}, 
{"villages", "Sate"}, 
{"Village", "Sat"}, 
{"was discarded", "byla zrušena"}, 
{"Useful links", "Linkuri utile"}, 
{"Take-over barbarian villages", "Preluare sate de barbari"}, 

};

/**
 * compareTo(...) == 0 is an exact, case-sensitive match, so only "cs" or "sk" select column 1, and
 * values such as "CS" or "cs_CZ" fall back to column 0; a null lang throws NullPointerException
 * before anything is changed.
 */
public static void setLanguage(String lang) {
	if (lang.compareTo("cs") == 0 || lang.compareTo("sk") == 0) {
		language = CZ;
	} else {
		language = EN;
	}
}

/**
 * Looks up the row and then the current column, so getMessage(OK) returns row 61 in whichever
 * column setLanguage last chose; a value below 0 or above 92 throws
 * ArrayIndexOutOfBoundsException.
 */
public static String getMessage(int message) {
	return messages[message][language];
	}
}
