/*
 * Shows a Czech name-day calendar on a phone and looks names up by name, nickname, prefix or date.
 * startApp fills a date-indexed name table and a two-language message table, builds every screen
 * and command once, then shows today's and tomorrow's names. commandAction moves between those
 * screens and routes search input through upravtxt, which strips diacritics, into three searches:
 * vyhledavani (exact match), vyhledavani2 (prefix match), and vyhledavani3 (the whole calendar one
 * month per page). The searches communicate through shared int fields (t, j, k, l, petr, sasa) and
 * the dispbuff/searching fields instead of parameters, so call order matters.
 */
package example;

import java.util.Calendar;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Screen;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;


// naming: c_ = command, hlaseni = localization, svatky = dates, input = entered value


public class svatky_cz extends MIDlet implements CommandListener
{
    /**
     * Screens built in startApp and reused for the whole run; searching is recreated for each
     * result list and set to null when leaving it.
     */
    Display display = null;
    Screen mainScreen = null;
    Form props = null;
    Form svatkyf = null;
    Form about = null;
    Form input = null;
    Form searching = null;
    Form statni = null;
    /**
     * Static alerts are reused for every hit and miss; each use overwrites their text with
     * setString before showing them.
     */
    static final Alert soundAlert   = new Alert("");
    static final Alert soundNotfound   = new Alert("");
    TextBox txt = null;
    Command c_statniOK = null;
    Command c_propOK = null;
    Command c_aboutOK = null;
    Command c_QUIT = null;
    Command c_PROP = null;
    Command c_BACK = null;
    Command c_ABOUT = null;
    Command c_SEARCH = null;
    Command c_inpOK = null;
    Command c_resultOK = null;
    Command c_allNEXT = null;
    Command c_allEXIT = null;
    /**
     * Scratch buffer reused for the locale, the platform name, screen texts and search results;
     * each use reassigns it first, except vyhledavani2 and vyhledavani3, which reset it to "" and
     * then append.
     */
    String dispbuff = null;
    String inputtxt = null;
    String inputtxt2 = null;
    String ttx = null;
    String[] hlaseni = new String[54]; // even index = english, odd index = czech
    String[] svatky = new String[1232]; // index = month*100 + day
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so index 0 is the Sunday entry because Calendar.SUNDAY
     * is 1.
     */
    String[] den = new String[7];
    /**
     * Indexed directly by the zero-based Calendar.MONTH, or by month number minus one when
     * formatting a table index.
     */
    String[] mesic = new String[12];
    /**
     * Shared state: i is the language offset (0 or 1) added to every even hlaseni base index; j is
     * a loop and tomorrow index reused by several methods; k and l are the paging cursor and
     * current month for vyhledavani3; t is the found table index; petr and sasa are flags for
     * names that have a second day.
     */
    int i, j, k, l, t, sasa, petr;
    Calendar cal;
    
    public svatky_cz()
    {
        // Only the Display is obtained here; all other setup waits for startApp.
        display = Display.getDisplay(this);
    }
    
    
    /**
     * Builds everything on each call, in this order: tables, language, commands, static forms, the
     * input box, menu commands, then the today screen. The menu commands need i, so the language
     * must be chosen before them.
     */
    public void startApp()
    {
        // Empty Canvas used only to read the screen width and height for the system info text.
        Canvas can = new Canvas()
        {
            protected void  paint(Graphics grap)
            {
            }
        };
        
        
        // lokalization
        for (j=0; j<1232; j++) svatky[j] = ""; // init
        den[0] = "ned\u011ble"; den[1] = "pond\u011bl\u00ed"; den[2] = "\u00fater\u00fd";  den[3] = "st\u0159eda"; den[4] = "\u010dtvrtek";  den[5] = "p\u00e1tek";  den[6] = "sobota";
        mesic[0] = "ledna"; mesic[1] = "\u00fanora"; mesic[2] = "b\u0159ezna"; mesic[3] = "dubna"; mesic[4] = "kv\u011btna"; mesic[5] = "\u010dervna"; mesic[6] = "\u010dervence"; mesic[7] = "srpna"; mesic[8] = "z\u00e1\u0159\u00ed"; mesic[9] = "\u0159\u00edjna"; mesic[10] = "listopadu"; mesic[11] = "prosince";
        // datum index = MM*100 + DD
        svatky[1231] = "Silvestr"; svatky[1230] = "David"; svatky[1229] = "Judita"; svatky[1228] = "Bohumila"; svatky[1227] = "\u017daneta"; svatky[1226] = "\u0160t\u011bp\u00e1n"; svatky[1225] = "1. sv\u00e1tek v\u00e1no\u010dn\u00ed"; svatky[1224] = "Adam, Eva"; svatky[1223] = "Vlasta"; svatky[1222] = "\u0160imon"; svatky[1221] = "Nat\u00e1lie"; svatky[1220] = "Dagmar";
        svatky[1219] = "Ester"; svatky[1218] = "Miloslav"; svatky[1217] = "Daniel"; svatky[1216] = "Alb\u00edna"; svatky[1215] = "Radana"; svatky[1214] = "L\u00fddie"; svatky[1213] = "Lucie"; svatky[1212] = "Simona"; svatky[1211] = "Dana"; svatky[1210] = "J\u016flie"; svatky[1209] = "Vratislav"; svatky[1208] = "Kv\u011btoslava";
        svatky[1207] = "Benjam\u00edn"; svatky[1206] = "Mikul\u00e1\u0161"; svatky[1205] = "Jitka"; svatky[1204] = "Barbora"; svatky[1203] = "Svatoslav"; svatky[1202] = "Blanka"; svatky[1201] = "Iva";
        svatky[1130] = "Ond\u0159ej"; svatky[1129] = "Zina"; svatky[1128] = "Ren\u00e9"; svatky[1127] = "X\u00e9nie"; svatky[1126] = "Artur"; svatky[1125] = "Kate\u0159ina"; svatky[1124] = "Em\u00edlie"; svatky[1123] = "Klement";
        svatky[1122] = "Cec\u00edlie"; svatky[1121] = "Albert"; svatky[1120] = "Nikola"; svatky[1119] = "Al\u017eb\u011bta"; svatky[1118] = "Romana"; svatky[1117] = "Mahulena"; svatky[1116] = "Otmar"; svatky[1115] = "Leopold"; svatky[1114] = "S\u00e1va"; svatky[1113] = "Tibor"; svatky[1112] = "Benedikt"; svatky[1111] = "Martin";
        svatky[1110] = "Ev\u017een"; svatky[1109] = "Bohdan"; svatky[1108] = "Bohum\u00edr"; svatky[1107] = "Saskie"; svatky[1106] = "Lib\u011bna"; svatky[1105] = "Miriam"; svatky[1104] = "Karel"; svatky[1103] = "Hubert"; svatky[1102] = "Felix";
        svatky[1031] = "\u0160t\u011bp\u00e1nka"; svatky[1030] = "Tade\u00e1\u0161"; svatky[1029] = "Silvie"; svatky[1028] = "St\u00e1tn\u00ed sv\u00e1tek - Den vzniku samostatn\u00e9ho \u010deskoslovensk\u00e9ho st\u00e1tu"; svatky[1027] = "\u0160arlota"; svatky[1026] = "Erik"; svatky[1025] = "Be\u00e1ta"; svatky[1024] = "Nina"; svatky[1023] = "Teodor"; svatky[1022] = "Sabina"; svatky[1021] = "Brigita"; svatky[1020] = "Vendel\u00edn"; svatky[1019] = "Michaela"; svatky[1018] = "Luk\u00e1\u0161";
        svatky[1017] = "Hedvika"; svatky[1016] = "Havel"; svatky[1015] = "Tereza"; svatky[1014] = "Ag\u00e1ta"; svatky[1013] = "Ren\u00e1ta"; svatky[1012] = "Marcel"; svatky[1011] = "Andrej"; svatky[1010] = "Marina"; svatky[1009] = "\u0160tefan"; svatky[1008] = "V\u011bra"; svatky[1007] = "Just\u00fdna"; svatky[1006] = "Hanu\u0161"; svatky[1005] = "Eli\u0161ka"; svatky[1004] = "Franti\u0161ek"; svatky[1003] = "Bohumil"; svatky[1002] = "Ol\u00edvie"; svatky[1001] = "Igor";
        svatky[930] = "Jeron\u00fdm"; svatky[929] = "Michal"; svatky[928] = "V\u00e1clav"; svatky[927] = "Jon\u00e1\u0161"; svatky[926] = "Andrea"; svatky[925] = "Zlata"; svatky[924] = "Jarom\u00edr"; svatky[923] = "Berta"; svatky[922] = "Darina"; svatky[921] = "Matou\u0161"; svatky[920] = "Oleg"; svatky[919] = "Zita";
        svatky[918] = "Kry\u0161tof"; svatky[917] = "Nad\u011b\u017eda"; svatky[916] = "Ludmila"; svatky[915] = "Jolana"; svatky[914] = "Radka"; svatky[913] = "Lubor"; svatky[912] = "Marie"; svatky[911] = "Denisa"; svatky[910] = "Irma"; svatky[909] = "Daniela"; svatky[908] = "Mariana"; svatky[907] = "Reg\u00edna";
        svatky[906] = "Boleslav"; svatky[905] = "Boris"; svatky[904] = "Jindri\u0161ka"; svatky[903] = "Bronislav"; svatky[902] = "Ad\u00e9la"; svatky[901] = "Linda";
        svatky[831] = "Pavl\u00edna"; svatky[830] = "Vlad\u011bna"; svatky[829] = "Evel\u00edna"; svatky[828] = "August\u00fdn"; svatky[827] = "Otakar"; svatky[826] = "Lud\u011bk"; svatky[825] = "Radim"; svatky[824] = "Bartolom\u011bj"; svatky[823] = "Sandra"; svatky[822] = "Bohuslav"; svatky[821] = "Johana"; svatky[820] = "Bernard";
        svatky[819] = "Ludv\u00edk"; svatky[818] = "Helena"; svatky[817] = "Petra"; svatky[816] = "J\u00e1chym"; svatky[815] = "Hana"; svatky[814] = "Alan"; svatky[813] = "Alena"; svatky[812] = "Kl\u00e1ra"; svatky[811] = "Zuzana"; svatky[810] = "Vav\u0159inec"; svatky[809] = "Roman"; svatky[808] = "Sob\u011bslav";
        svatky[807] = "Lada"; svatky[806] = "Old\u0159i\u0161ka"; svatky[805] = "Kristi\u00e1n"; svatky[804] = "Dominik"; svatky[803] = "Milu\u0161e"; svatky[802] = "Gustav"; svatky[801] = "Oskar";
        svatky[731] = "Ign\u00e1c"; svatky[730] = "Bo\u0159ivoj"; svatky[729] = "Marta"; svatky[728] = "Viktor"; svatky[727] = "V\u011broslav"; svatky[726] = "Anna"; svatky[725] = "Jakub"; svatky[724] = "Krist\u00fdna"; svatky[723] = "Libor"; svatky[722] = "Magdal\u00e9na"; svatky[721] = "Vit\u011bzslav"; svatky[720] = "Ilja"; svatky[719] = "\u010cen\u011bk";
        svatky[718] = "Drahom\u00edra"; svatky[717] = "Martina"; svatky[716] = "Lubo\u0161"; svatky[715] = "Jind\u0159ich"; svatky[714] = "Karol\u00edna"; svatky[713] = "Mark\u00e9ta"; svatky[712] = "Bo\u0159ek"; svatky[711] = "Olga"; svatky[710] = "Libu\u0161e"; svatky[709] = "Drahoslava"; svatky[708] = "Nora"; svatky[707] = "Bohuslava";
        svatky[706] = "St\u00e1tn\u00ed sv\u00e1tek - Den up\u00e1len\u00ed Mistra Jana Husa"; svatky[705] = "St\u00e1tn\u00ed sv\u00e1tek - Cyril a Metod\u011bj"; svatky[704] = "Prokop"; svatky[703] = "Radom\u00edr"; svatky[702] = "Patricie"; svatky[701] = "Jaroslava";
        svatky[630] = "\u0160\u00e1rka"; svatky[629] = "Petr, Pavel"; svatky[628] = "Lubom\u00edr"; svatky[627] = "Ladislav"; svatky[626] = "Adriana"; svatky[625] = "Ivan"; svatky[624] = "Jan"; svatky[623] = "Zde\u0148ka"; svatky[622] = "Pavla"; svatky[621] = "Alois"; svatky[620] = "Kv\u011bta"; svatky[619] = "Leo\u0161";
        svatky[618] = "Milan"; svatky[617] = "Adolf"; svatky[616] = "Zbyn\u011bk"; svatky[615] = "V\u00edt"; svatky[614] = "Roland"; svatky[613] = "Anton\u00edn"; svatky[612] = "Antonie"; svatky[611] = "Bruno"; svatky[610] = "Gita"; svatky[609] = "Stanislava"; svatky[608] = "Medard"; svatky[607] = "Iveta"; svatky[606] = "Norbert";
        svatky[605] = "Dobroslav"; svatky[604] = "Dalibor"; svatky[603] = "Tamara"; svatky[602] = "Jarmil"; svatky[601] = "Laura";
        svatky[531] = "Kamila"; svatky[530] = "Ferdinand"; svatky[529] = "Maxmili\u00e1n"; svatky[528] = "Vil\u00e9m"; svatky[527] = "Valdemar"; svatky[526] = "Filip"; svatky[525] = "Viola"; svatky[524] = "Jana"; svatky[523] = "Vladim\u00edr"; svatky[522] = "Emil"; svatky[521] = "Monika"; svatky[520] = "Zby\u0161ek";
        svatky[519] = "Ivo"; svatky[518] = "Nata\u0161a"; svatky[517] = "Aneta"; svatky[516] = "P\u0159emysl"; svatky[515] = "\u017dofie"; svatky[514] = "Bonif\u00e1c"; svatky[513] = "Serv\u00e1c"; svatky[512] = "Pankr\u00e1c"; svatky[511] = "Svatava"; svatky[510] = "Bla\u017eena"; svatky[509] = "Ctibor";
        svatky[508] = "St\u00e1tn\u00ed sv\u00e1tek - Den osvobozen\u00ed"; svatky[507] = "Stanislav"; svatky[506] = "Radoslav"; svatky[505] = "Klaudie"; svatky[504] = "Kv\u011btoslav"; svatky[503] = "Alexej"; svatky[502] = "Zikmund"; svatky[501] = "St\u00e1tn\u00ed sv\u00e1tek - Sv\u00e1tek pr\u00e1ce";
        svatky[430] = "Blahoslav"; svatky[429] = "Robert"; svatky[428] = "Vlastislav"; svatky[427] = "Jaroslav"; svatky[426] = "Oto"; svatky[425] = "Marek"; svatky[424] = "Ji\u0159\u00ed"; svatky[423] = "Vojt\u011bch"; svatky[422] = "Ev\u017eenie"; svatky[421] = "Alexandra"; svatky[420] = "Marcela"; svatky[419] = "Rostislav";
        svatky[418] = "Val\u00e9rie"; svatky[417] = "Rudolf"; svatky[416] = "Irena"; svatky[415] = "Anast\u00e1zie"; svatky[414] = "Vincenc"; svatky[413] = "Ale\u0161"; svatky[412] = "Julius"; svatky[411] = "Izabela"; svatky[410] = "Darja"; svatky[409] = "Du\u0161an"; svatky[408] = "Ema"; svatky[407] = "He\u0159man";
        svatky[406] = "Vendula"; svatky[405] = "Miroslava"; svatky[404] = "Ivana"; svatky[403] = "Richard"; svatky[402] = "Erika"; svatky[401] = "Hugo";
        svatky[331] = "Kv\u00eddo"; svatky[330] = "Arno\u0161t"; svatky[329] = "Ta\u0165\u00e1na"; svatky[328] = "So\u0148a"; svatky[327] = "Dita"; svatky[326] = "Emanuel"; svatky[325] = "Mari\u00e1n"; svatky[324] = "Gabriel"; svatky[323] = "Ivona"; svatky[322] = "Leona"; svatky[321] = "Radek"; svatky[320] = "Sv\u011btlana";
        svatky[319] = "Josef"; svatky[318] = "Eduard"; svatky[317] = "Vlastimil"; svatky[316] = "Elena"; svatky[315] = "Ida"; svatky[314] = "Matylda"; svatky[313] = "R\u016f\u017eena"; svatky[312] = "\u0158eho\u0159"; svatky[311] = "And\u011bla"; svatky[310] = "Viktorie"; svatky[309] = "Franti\u0161ka"; svatky[308] = "Gabriela";
        svatky[307] = "Tom\u00e1\u0161"; svatky[306] = "Miroslav"; svatky[305] = "Kazim\u00edr"; svatky[304] = "Stela"; svatky[303] = "Kamil"; svatky[302] = "Ane\u017eka"; svatky[301] = "Bed\u0159ich";
        svatky[228] = "Lum\u00edr"; svatky[227] = "Alexandr"; svatky[226] = "Dorota"; svatky[225] = "Liliana"; svatky[224] = "Mat\u011bj"; svatky[223] = "Svatopluk"; svatky[222] = "Petr"; svatky[221] = "Lenka"; svatky[220] = "Old\u0159ich"; svatky[219] = "Patrik"; svatky[218] = "Gizela"; svatky[217] = "Miloslava";
        svatky[216] = "Ljuba"; svatky[215] = "Ji\u0159ina"; svatky[214] = "Valent\u00fdn"; svatky[213] = "V\u011bnceslav"; svatky[212] = "Slav\u011bna"; svatky[211] = "Bo\u017eena"; svatky[210] = "Mojm\u00edr"; svatky[209] = "Apolena"; svatky[208] = "Milada"; svatky[207] = "Veronika"; svatky[206] = "Vanda"; svatky[205] = "Dobromila";
        svatky[204] = "Jarmila"; svatky[203] = "Bla\u017eej"; svatky[202] = "Nela"; svatky[201] = "Hynek";    
        svatky[131] = "Marika"; svatky[130] = "Robin"; svatky[129] = "Zdislava"; svatky[128] = "Ot\u00fdlie"; svatky[127] = "Ingrid"; svatky[126] = "Zora"; svatky[125] = "Milo\u0161"; svatky[124] = "Milena"; svatky[123] = "Zden\u011bk"; svatky[122] = "Slavom\u00edr"; svatky[121] = "B\u011bla"; svatky[120] = "Ilona";
        svatky[119] = "Doubravka"; svatky[118] = "Vladislav"; svatky[117] = "Drahoslav"; svatky[116] = "Ctirad"; svatky[115] = "Alice"; svatky[114] = "Radovan"; svatky[113] = "Edita"; svatky[112] = "Pravoslav"; svatky[111] = "Bohdana"; svatky[110] = "B\u0159etislav"; svatky[109] = "Vladan"; svatky[108] = "\u010cestm\u00edr";
        svatky[107] = "Vilma"; svatky[106] = "T\u0159i kr\u00e1lov\u00e9"; svatky[105] = "Dalimil"; svatky[104] = "Diana"; svatky[103] = "Radmila"; svatky[102] = "Karina"; svatky[101] = "Nov\u00fd rok";
        
        // about
        hlaseni[0] = "About"; hlaseni[1] = "O aplikaci"; hlaseni[2] = "Author"; hlaseni[3] = "Autor"; hlaseni[4] = "Version"; hlaseni[5] = "Verze"; hlaseni[6] = "Series";
        hlaseni[7] = "S\u00e9rie"; hlaseni[8] = "Licence"; hlaseni[9] = "Licence";
        
        // props
        hlaseni[10] = "System info"; hlaseni[11] = "Info o syst\u00e9mu"; hlaseni[12] = "Total mem"; hlaseni[13] = "Pam\u011b\u0165 celkem"; hlaseni[14] = "Free mem"; hlaseni[15] = "Pam\u011b\u0165 voln\u00e1"; hlaseni[16] = "Config";
        hlaseni[17] = "Konfigurace"; hlaseni[18] = "Profile"; hlaseni[19] = "Profil"; hlaseni[20] = "Hardware"; hlaseni[21] = "Hardware"; hlaseni[22] = "Locale";
        hlaseni[23] = "Jazyk"; hlaseni[24] = "Encoding"; hlaseni[25] = "K\u00f3dov\u00e1n\u00ed"; hlaseni[26] = "Colors"; hlaseni[27] = "Barvy";
        
        // inputmask
        hlaseni[28] = "Name-day"; hlaseni[29] = "Sv\u00e1tky"; hlaseni[30] = "Input name"; hlaseni[31] = "Zadejte jm\u00e9no"; hlaseni[32] = "Ok";
        hlaseni[33] = "Ok"; hlaseni[34] = "Search"; hlaseni[35] = "Vyhledat"; hlaseni[36] = "Back"; hlaseni[37] = "Zp\u011bt";
        hlaseni[38] = "About"; hlaseni[39] = "O aplikaci"; hlaseni[40] = "Quit application"; hlaseni[41] = "Ukon\u010dit aplikaci"; hlaseni[42] = "Screen size";
        hlaseni[43] = "Rozli\u0161en\u00ed"; hlaseni[44] = "Help"; hlaseni[45] = "N\u00e1pov\u011bda"; hlaseni[46] = "Not found !"; hlaseni[47] = "Nenalezeno!";
        hlaseni[48] = "Cancel"; hlaseni[49] = "Zru\u0161it"; hlaseni[50] = "Next"; hlaseni[51] = "Dal\u0161\u00ed";
        hlaseni[52] = "Quit"; hlaseni[53] = "Konec";
        
        // default a jazyk
        dispbuff = System.getProperty("microedition.locale").toLowerCase();
        // Any locale containing "en" (for example "en-us") selects English with i = 0; every other
        // locale selects Czech with i = 1, so hlaseni[32+i] picks the English or Czech OK label.
        if (dispbuff.indexOf("en") != -1) { i = 0; } else { i = 1; } // i = 0 = default english, 1 = local
        // init Command + Alerts
        c_resultOK = new Command(hlaseni[32+i], Command.OK, 1);
        // Paging commands for the full-calendar listing; vyhledavani3 attaches them to each page
        // form.
        c_allNEXT = new Command(hlaseni[50+i], Command.SCREEN, 1);
        c_allEXIT = new Command(hlaseni[48+i], Command.SCREEN, 2);
        // Timeouts are in milliseconds: a found name stays up to 20 s and a miss up to 6 s before
        // the display returns to the main form.
        soundAlert.setType(AlertType.INFO); soundAlert.setTimeout(20000);
        soundNotfound.setType(AlertType.ERROR); soundNotfound.setTimeout(6000);
        
        //statni svatek
        statni = new Form("St\u00e1tn\u00ed sv\u00e1tky");
        // Fixed list of public holidays, shown when the normalized input is exactly "statni".
        dispbuff = "1. leden\nNov\u00fd rok\nDen obnovy samostatn\u00e9ho \u010desk\u00e9ho st\u00e1tu\n\n1. kv\u011bten\nSv\u00e1tek pr\u00e1ce\n\n8. kv\u011bten\nDen osvobozen\u00ed\n\n5. \u010dervenec\nCyril a Metod\u011bj\n\n6. \u010dervenec\nDen up\u00e1len\u00ed Mistra Jana Husa\n\n28. z\u00e1\u0159\u00ed\nDen \u010desk\u00e9 st\u00e1tnosti\n\n28. \u0159\u00edjen\nDen vzniku samostatn\u00e9ho \u010deskoslovensk\u00e9ho st\u00e1tu\n\n17. listopad\nDen boje za svobodu a demokracii\n\n24. prosinec\n\u0160t\u011bdr\u00fd den\n\n25. prosinec\n1. sv\u00e1tek v\u00e1no\u010dn\u00ed\n\n26. prosinec\n2. sv\u00e1tek v\u00e1no\u010dn\u00ed\n";
        statni.append(dispbuff);
        c_statniOK = new Command(hlaseni[32+i], Command.OK, 1);
        statni.addCommand(c_statniOK);
        
        // about
        about = new Form(hlaseni[0+i]);
        // About and help text; the Czech help paragraph describes the search syntax handled in
        // commandAction: exact name, a trailing * or %, nicknames, and a DD.MM date.
        dispbuff = "\n"+hlaseni[2+i]+": (c) J. Novak \n"+hlaseni[4+i]+": 1.0505\n"+hlaseni[8+i]+": Freeware\n\nhttp://svatky.example\n\n"+hlaseni[44+i]+": Vyhled\u00e1vat lze podle p\u0159esn\u011b zadan\u00e9ho jm\u00e9na, \u010d\u00e1sti jm\u00e9na (pro rychlej\u0161\u00ed b\u011bh programu pou\u017e\u00edvejte * \u010di %, nap\u0159. v\u0161echny jm\u00e9na za\u010d\u00ednaj\u00edc\u00ed na 'Ma' budou vyhled\u00e1ny rychleji p\u0159es 'Ma%' ne\u017e jen 'Ma'), zdrobn\u011bliny jm\u00e9na (p\u0159ipraveno na Alex, D\u00e1\u0161a, Hanka, Honza, Jarda, Jarek, Jarka, Jenda, Jindra, Jirka, Katka, Kuba, Lucka, Magda, M\u00ed\u0161a, Na\u010fa, Pepa, Pe\u0165a, Pe\u0165ula, Ruda, Sa\u0161a, Standa, Viki, Vojta, Zuzka) nebo datumu (tady mus\u00ed b\u00fdt dodr\u017eena p\u0159esn\u00e1 maska 'DD.MM' tj. v\u017edy 5 znak\u016f - 2 den, 1 te\u010dka, 2 m\u011bs\u00edc; je-li den/m\u011bs\u00edc jednocifern\u00fd, je t\u0159eba pou\u017e\u00edt nulu, nap\u0159. '01.02' pro prvn\u00edho \u00fanora). Zad\u00e1n\u00edm pouze * \u010di % si m\u016f\u017eete nechat vypsat i \u00fapln\u011b cel\u00fd kalend\u00e1\u0159. Diakritika nen\u00ed pro program p\u0159ek\u00e1\u017ekou, proto\u017ee ve\u0161ker\u00fd V\u00e1\u0161 vstup se p\u0159ev\u00e1d\u00ed z \u010de\u0161tiny do cestiny.\nEnjoy!";
        about.append(dispbuff);
        c_aboutOK = new Command(hlaseni[32+i], Command.OK, 1);
        about.addCommand(c_aboutOK);
        
        //props
        props = new Form(hlaseni[10+i]);
        // gc runs first so freeMemory reflects memory after collection; both values are in bytes.
        Runtime runtime = Runtime.getRuntime();  runtime.gc();  long free = runtime.freeMemory();  long total = runtime.totalMemory();
        inputtxt = "";
        // On a colour display the colour count is appended to an empty string; otherwise the text
        // "grayscale" is used.
        if (display.isColor()) inputtxt += display.numColors();  else inputtxt = "grayscale";
        dispbuff = hlaseni[20+i] +": "+System.getProperty("microedition.platform")+"\n"+hlaseni[42+i]+": "+can.getWidth()+"x"+can.getHeight()+"\n"+hlaseni[26+i]+": "+inputtxt+"\n"+hlaseni[12+i]+": "+total+"\n"+hlaseni[14+i]+": "+free+"\n"+hlaseni[18+i]+": "+System.getProperty("microedition.profiles")+"\n"+hlaseni[16+i]+": "+System.getProperty("microedition.configuration")+"\n"+hlaseni[22+i]+": "+System.getProperty("microedition.locale")+"\n"+hlaseni[24+i]+": "+System.getProperty("microedition.encoding");
        props.append(dispbuff);
        c_propOK = new Command(hlaseni[32+i], Command.OK, 1);
        props.addCommand(c_propOK);
        
        
        // mainScreen
        txt = new TextBox(hlaseni[30+i], "", 15, TextField.ANY); // max 15 znaku
        c_inpOK = new Command(hlaseni[32+i], Command.OK, 1);
        txt.addCommand(c_inpOK);
        // mainScreen is the same object as txt; commandAction shows it through mainScreen but
        // reads the text through txt.
        mainScreen = txt;
        
        svatkyf = new Form(hlaseni[28+i]); // hlavni formular
        // menu
        dispbuff = System.getProperty("microedition.platform").toLowerCase();
        // The platform name picks the menu priority order for two device families; a lower
        // priority number is placed more prominently.
        if (dispbuff.indexOf("ericsson") != -1)
        {
            c_SEARCH = new Command(hlaseni[34+i], Command.SCREEN, 1);
            c_BACK = new Command(hlaseni[36+i], Command.SCREEN, 2);
            c_PROP = new Command(hlaseni[10+i], Command.SCREEN, 3);
            c_ABOUT = new Command(hlaseni[38+i], Command.SCREEN, 4);
            c_QUIT = new Command(hlaseni[40+i], Command.SCREEN, 5);
        }
        if (dispbuff.indexOf("nokia") != -1)
        {
            c_SEARCH = new Command(hlaseni[34+i], Command.SCREEN, 1);
            c_PROP = new Command(hlaseni[10+i], Command.SCREEN, 2);
            c_ABOUT = new Command(hlaseni[38+i], Command.SCREEN, 3);
            c_QUIT = new Command(hlaseni[40+i], Command.SCREEN, 4);
            c_BACK = new Command(hlaseni[36+i], Command.SCREEN, 5);
        }
        // Any other platform uses the short "Quit" label (hlaseni[52+i]) in place of the longer
        // quit label used in the two vendor-specific blocks.
        if ((dispbuff.indexOf("ericsson") == -1) && (dispbuff.indexOf("nokia") == -1))
        {
            c_SEARCH = new Command(hlaseni[34+i], Command.SCREEN, 1);
            c_QUIT = new Command(hlaseni[52+i], Command.SCREEN, 2);
            c_PROP = new Command(hlaseni[10+i], Command.SCREEN, 3);
            c_ABOUT = new Command(hlaseni[38+i], Command.SCREEN, 4);
            c_BACK = new Command(hlaseni[36+i], Command.SCREEN, 5);
        }
        
        // dnesni index a zitrejsi index (prechod na dalsi mesic)
        cal = Calendar.getInstance(); t = cal.get(Calendar.DATE) + (cal.get(Calendar.MONTH)+1)*100; j = t + 1;
        // Month-end dates roll tomorrow over to the 1st of the next month, for example 131 becomes
        // 201 instead of the unused 132. A table index with no entry shows an empty name.
        if (t == 131) j = 201;
        // Both 28 and 29 February roll over to 1 March.
        if (t == 228 || t == 229) j = 301;
        if (t == 331) j = 401;
        if (t == 430) j = 501;
        if (t == 531) j = 601;
        if (t == 630) j = 701;
        if (t == 731) j = 801;
        if (t == 831) j = 901;
        if (t == 930) j = 1001;
        if (t == 1031) j = 1101;
        if (t == 1130) j = 1201;
        // 31 December wraps to 1 January (101).
        if (t == 1231) j = 101;
        // den is indexed by DAY_OF_WEEK-1 and mesic by the zero-based MONTH; the names come from
        // svatky at t and j.
        dispbuff = "\n Dnes je "+den[cal.get(Calendar.DAY_OF_WEEK)-1]+"\n "+cal.get(Calendar.DATE)+". "+mesic[cal.get(Calendar.MONTH)]+" "+cal.get(Calendar.YEAR)+"\n a sv\u00e1tek m\u00e1 "+svatky[t]+"\n (z\u00edtra "+svatky[j]+")";
        svatkyf.append(dispbuff);
        // All five menu commands go on the main form; every other screen returns here through its
        // OK or exit command.
        svatkyf.addCommand(c_SEARCH); svatkyf.addCommand(c_BACK); svatkyf.addCommand(c_ABOUT); svatkyf.addCommand(c_PROP); svatkyf.addCommand(c_QUIT);
        svatkyf.setCommandListener(this); display.setCurrent(svatkyf);
    }
    
    
    /**
     * Every screen registers this object as its listener, so this method handles all commands. The
     * if blocks are independent, but each command object matches only one of them.
     */
    public void commandAction(Command c, Displayable s)
    {
        // zadavaci okno
        if (c == c_SEARCH)
        {
            // Clears the text box before showing it so a new search starts empty.
            inputtxt= txt.getString(); if (inputtxt.length() != 0) txt.delete(0,inputtxt.length());
            mainScreen.setCommandListener(this); display.setCurrent(mainScreen);
        }
        
        // Search dispatch: "statni" shows the holiday form; input containing * or % goes to prefix
        // search or full paging; empty input returns to the main form; anything else tries a date,
        // then an exact name, then a prefix search.
        if (c == c_inpOK)
        {
            inputtxt = upravtxt(txt.getString());
            // The comparison works on the normalized lower-case text, so "Státní" also matches.
            if (inputtxt.equals("statni"))
            {
                statni.setCommandListener(this); display.setCurrent(statni);
            }
            else if
            ((inputtxt.length() != 0) && ((inputtxt.indexOf("%") != -1) || inputtxt.indexOf("*") != -1))
            {
                // Drops the final character, for example "ma%" becomes "ma", which is passed to
                // vyhledavani2 as the prefix.
                inputtxt2 = inputtxt.substring(0,inputtxt.length()-1); // vsechno az na posledni znak (* ci %)
                // The result form is titled with the raw text as typed, not the normalized one.
                searching = new Form(txt.getString());
                if (inputtxt2.length() != 0)
                {
                    searching.addCommand(c_resultOK);
                    // vyhledavani2 appends the matches to searching itself, so searching must be
                    // created before the call.
                    if (vyhledavani2(inputtxt2) != 0)
                    { searching.setCommandListener(this); display.setCurrent(searching); }
                    else
                    {
                        soundNotfound.setString(hlaseni[46+i]);
                        display.setCurrent(soundNotfound, svatkyf);
                    }
                }
                else
                {
                    // jen * ci %: vypis celeho kalendare po mesicich
                    k = 101; l = 1; vyhledavani3();
                }
            }
            else
            {
                // Only for empty input: a queued setCurrent would land after the alerts below.
                if (inputtxt.length() == 0) { svatkyf.setCommandListener(this); display.setCurrent(svatkyf); }
                // Exact-match path. t stays 0 until a date or name match sets it to a table index.
                if (inputtxt.length() != 0)
                {
                    t = 0;
                    // Only a 5-character string containing a dot is tried as a date in DD.MM form.
                    if (inputtxt.length() == 5)
                        if (inputtxt.indexOf(".") != -1)
                        {
                            try
                            {
                                // Day from characters 0-1 plus month*100 from characters 3-4;
                                // "24.12" gives 24 + 12*100 = 1224.
                                t = Integer.parseInt(inputtxt.substring(0,2)) + Integer.parseInt(inputtxt.substring(3,5))*100;
                                // A computed index that is out of range or has no entry is
                                // rejected; "32.01" gives 132, which is empty, so t returns to 0.
                                // A valid date clears petr and sasa so a single date alert is
                                // shown.
                                if (t >= 101 && t <= 1231 && svatky[t].length() != 0)
                                { petr = 0; sasa = 0; }
                                else
                                { t = 0; }
                            }
                            catch (NumberFormatException e)
                            { t = 0; }
                        }
                    // No valid date, so the input is looked up as a name; vyhledavani also sets
                    // petr and sasa.
                    if (t == 0) t = vyhledavani(inputtxt);
                    
                    // No exact match falls back to a prefix search, so "mar" lists every name
                    // starting with or containing a word starting with "mar".
                    if (t == 0)
                    {
                        // The trailing "*" in the title marks that this is a prefix-search
                        // listing.
                        searching = new Form(txt.getString()+"*");
                        searching.addCommand(c_resultOK);
                        if (vyhledavani2(inputtxt) != 0)
                        { searching.setCommandListener(this); display.setCurrent(searching); }
                        else
                        {
                            soundNotfound.setString(hlaseni[46+i]);
                            display.setCurrent(soundNotfound, svatkyf);
                        }
                    }
                    else
                    {
                        // Petr a Sasa maji i druhy svatek
                        if ((t == 222 && petr == 1) || (t == 227 && sasa == 1))
                        {
                            // A name search that lands on 222 ("Petr") also shows the 629 entry. A
                            // search for "pavel" is aliased to 629 directly, so it gives a single
                            // alert.
                            if (t == 222)
                            { soundAlert.setString(svatky[t]+"\n"+(t - t/100 * 100)+". "+mesic[t/100-1]+"\n\n"+svatky[629]+"\n"+29+". "+mesic[5]); petr = 0; }
                            if (t == 227)
                            { soundAlert.setString(svatky[t]+"\n"+(t - t/100 * 100)+". "+mesic[t/100-1]+"\n\n"+svatky[421]+"\n"+21+". "+mesic[3]); sasa = 0; }
                        }
                        else
                        { soundAlert.setString(svatky[t]+"\n"+(t - t/100 * 100)+". "+mesic[t/100-1]); }
                        
                        // The two-argument setCurrent shows the alert and then returns to the main
                        // form when it is dismissed or times out.
                        display.setCurrent(soundAlert, svatkyf);
                    }
                }
            }
        }
        // Shows the next month page; k and l still hold the position where the previous page
        // stopped.
        if (c == c_allNEXT) vyhledavani3();
        
        // Every screen's OK or exit returns to the main form and drops the last result form.
        if (c == c_propOK || c == c_aboutOK || c == c_resultOK || c == c_allEXIT || c == c_statniOK)
        {
            svatkyf.setCommandListener(this); display.setCurrent(svatkyf); searching = null;
        }
        
        if (c == c_PROP) { props.setCommandListener(this); display.setCurrent(props); }
        if (c == c_ABOUT) { about.setCommandListener(this); display.setCurrent(about); }
        // destroyApp does nothing, so notifyDestroyed is what ends the app.
        if (c == c_QUIT) { destroyApp(true); notifyDestroyed(); }
        
    }
    
    /**
     * Replaces accented Czech letters, lower and upper case, with the matching ASCII letter, then
     * lowercases. Both the user's input and every table entry pass through here, so matching
     * ignores diacritics and case; "Šárka" becomes "sarka".
     */
    String upravtxt(String inputtxt)
    {
        if (inputtxt.length() != 0)
        {
            inputtxt = inputtxt.replace('\u00e9','e'); inputtxt = inputtxt.replace('\u00c9','E');
            inputtxt = inputtxt.replace('\u011b','e'); inputtxt = inputtxt.replace('\u011a','E');
            inputtxt = inputtxt.replace('\u00fa','u'); inputtxt = inputtxt.replace('\u00da','U');
            inputtxt = inputtxt.replace('\u016f','u'); inputtxt = inputtxt.replace('\u016e','U');
            inputtxt = inputtxt.replace('\u0161','s'); inputtxt = inputtxt.replace('\u0160','S');
            inputtxt = inputtxt.replace('\u010d','c'); inputtxt = inputtxt.replace('\u010c','C');
            inputtxt = inputtxt.replace('\u0159','r'); inputtxt = inputtxt.replace('\u0158','R');
            inputtxt = inputtxt.replace('\u017e','z'); inputtxt = inputtxt.replace('\u017d','Z');
            inputtxt = inputtxt.replace('\u00fd','y'); inputtxt = inputtxt.replace('\u00dd','Y');
            inputtxt = inputtxt.replace('\u00e1','a'); inputtxt = inputtxt.replace('\u00c1','A');
            inputtxt = inputtxt.replace('\u00ed','i'); inputtxt = inputtxt.replace('\u00cd','I');
            inputtxt = inputtxt.replace('\u010f','d'); inputtxt = inputtxt.replace('\u010e','D');
            inputtxt = inputtxt.replace('\u0165','t'); inputtxt = inputtxt.replace('\u0164','T');
            inputtxt = inputtxt.replace('\u0148','n'); inputtxt = inputtxt.replace('\u0147','N');
            inputtxt = inputtxt.replace('\u00f3','o'); inputtxt = inputtxt.replace('\u00d3','O');
            // Lowercasing comes after the replacements, so the upper-case mappings only keep the
            // result uniform before that step.
            return inputtxt.toLowerCase();
        }
        else
            return "";
    }
    
    /**
     * Returns the first table index, in ascending date order, whose normalized entry equals co
     * exactly, or 0 if none matches or co is empty. co must already be normalized by upravtxt.
     */
    int vyhledavani(String co)
    {
        // sasa is reset on every call so only the "sasa" alias below can set it.
        int ret = 0; sasa = 0; String temp;
        
        if (co.length() != 0)
        {
            
            // Nicknames and names that share an entry are rewritten to the full normalized table
            // text, because the comparison below needs whole-entry equality: "eva" becomes "adam,
            // eva".
            if (co.equals("adam") || co.equals("eva")) co = "adam, eva";
            if (co.equals("pavel")) co = "petr, pavel";
            if (co.equals("dasa")) co = "dagmar";
            if (co.equals("lucka")) co = "lucie";
            if (co.equals("katka")) co = "katerina";
            if (co.equals("misa")) co = "michaela";
            if (co.equals("nada")) co = "nadezda";
            if (co.equals("peta") || co.equals("petula")) co = "petra";
            if (co.equals("hanka")) co = "hana";
            if (co.equals("zuzka")) co = "zuzana";
            if (co.equals("viki")) co = "viktor";
            if (co.equals("ana")) co = "anna";
            if (co.equals("kuba")) co = "jakub";
            if (co.equals("kristina") || co.equals("krystina")) co = "kristyna";
            if (co.equals("magda")) co = "magdalena";
            if (co.equals("jindra")) co = "jindrich";
            if (co.equals("jarek") || co.equals("jarda")) co = "jaroslav";
            if (co.equals("jarka")) co = "jaroslava";
            if (co.equals("jenda") || co.equals("honza")) co = "jan";
            if (co.equals("standa")) co = "stanislav";
            if (co.equals("ruda")) co = "rudolf";
            if (co.equals("pepa")) co = "josef";
            if (co.equals("jirka")) co = "jiri";
            if (co.equals("alex")) co = "alexej";
            if (co.equals("vojta")) co = "vojtech";
            // "sasa" maps to the 227 entry and flags that the 421 entry should also be shown.
            if (co.equals("sasa")) { co = "alexandr"; sasa = 1; }
            
            // petr is set on every non-empty search; commandAction only uses it when the result is
            // 222, so "petr" finds 222 first (before 629) and shows both days.
            petr = 1;
            // Scans the whole index range and skips unused indices, which hold the empty string.
            for (j=101; j<1232; j++)
            {
                if (svatky[j].length() != 0)
                {
                    temp = upravtxt(svatky[j]);
                    // Stops at the first match, so an earlier date wins when more than one entry
                    // normalizes to the same text.
                    if (temp.equals(co)) { ret = j; break; }
                }
            }
            
        }
        
        // A return value of 0 means not found, because 0 is never a valid table index.
        return ret;
    }
    
    /**
     * Lists every entry whose normalized text starts with co or contains co right after a space,
     * and appends the list to the current searching form. Returns 1 if anything matched and 0
     * otherwise.
     */
    int vyhledavani2(String co)
    {
        // The leading space lets a second name in an entry match: "pavel" finds "Petr, Pavel"
        // through " pavel".
        String temp, co2 = " "+co; int retint = 0;
        dispbuff = "";
        for (j=101; j<1232; j++)
        {
            if (svatky[j].length() != 0)
            {
                temp = upravtxt(svatky[j]);
                // The day is j minus its hundreds, so 1224 gives "24.12."; results come out in
                // date order.
                if ((temp.indexOf(co) == 0) || (temp.indexOf(co2) != -1))
                { dispbuff = dispbuff + svatky[j] + "  ("+(j - j/100 * 100)+"."+j/100+".)\n"; retint = 1; }
            }
        }
        // The trailing space keeps the appended text non-empty even when nothing matched.
        dispbuff += " ";
        // searching must be set before this call, or append fails.
        searching.append(dispbuff);
        return retint;
    }
    
    /**
     * Shows one month of the full calendar per call, starting at cursor k with month l.
     * commandAction starts it with k = 101 and l = 1, and each Next command continues it.
     */
    void vyhledavani3()
    {
        // Drops the previous page before building the next one or returning to the main form.
        searching = null;
        // Once the cursor has passed 1231, the next Next returns to the main form.
        if (k >= 1232)
        {
            svatkyf.setCommandListener(this);
            display.setCurrent(svatkyf);
        }
        else
        {
            // Each page is a new form titled with the raw input, carrying Next and exit commands.
            searching = new Form(txt.getString());
            searching.addCommand(c_allNEXT); searching.addCommand(c_allEXIT);
            dispbuff = "";
            // vypise jeden mesic, pokracuje od posledni pozice k
            for (; k<1232; k++)
            {
                if (svatky[k].length() != 0)
                {
                    // At the first entry of the next month, l moves to that month and the loop
                    // breaks without advancing k, so that entry opens the next page; for example,
                    // it stops at k = 201 and starts the next call there.
                    if (l == k/100) { dispbuff = dispbuff + svatky[k] + "  ("+(k - k/100 * 100)+"."+k/100+")\n"; }
                    else { l++; break; }
                }
            }
            // After December the loop runs to 1232 with no break, so that page is the last one
            // with entries.
            searching.append(dispbuff);
            searching.setCommandListener(this); display.setCurrent(searching);
        }
    }
    
    /**
     * Pausing ends the app instead of keeping its state.
     */
    public void pauseApp()
    {
        destroyApp(true);
        notifyDestroyed();
    }
    
    /**
     * Nothing is held that needs releasing, so this is empty.
     */
    public void destroyApp(boolean unconditional)
    {
    }
    
}
