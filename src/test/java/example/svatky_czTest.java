/*
 * Runs the name-day MIDlet inside a headless MicroEmulator device and checks each screen through
 * the path a user takes. Each test calls start, which sets the locale and platform system
 * properties before launch, and launch waits on settle so the first screen is current. press looks
 * up one of the MIDlet's Command fields by reflection and sends it to the display together with
 * the current screen. search, alert and nameDay build on press to type into the search box and
 * read the result. Every call to start replaces display and midlet, so the helpers act on the
 * MIDlet started last.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.util.MIDletSystemProperties;

/**
 * Drives the real MIDlet in MicroEmulator's headless device as a user would: presses the commands
 * of the current screen, types into the search box and reads what the screen then shows.
 */
class svatky_czTest
{
    /**
     * Argument array handed to Headless.main, naming the MIDlet class to run.
     */
    static final String[] MIDLET = {"example.svatky_cz"};
    /**
     * The platform string the device reports before any test changes it; start() sets it back, so
     * a test that sets its own platform does not carry over into tests that run later.
     */
    static String devicePlatform;
    /**
     * Assigned by start; null until a test calls start.
     */
    MIDlet midlet;
    DisplayAccess display;

    @BeforeAll
    static void device() throws Exception
    {
        // The first start sets the device's own platform string; later starts keep what is set.
        launch();
        // Read after the first launch, so it holds the device's value rather than one a test has
        // set.
        devicePlatform = MIDletSystemProperties.getProperty("microedition.platform");
    }

    /** Starts the MIDlet and lets its first screen settle: MicroEmulator shares one menu between MIDlets. */
    static DisplayAccess launch() throws Exception
    {
        Headless.main(MIDLET);
        // Reaches the display through the MIDlet that Headless has just made current.
        DisplayAccess display = MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet()).getDisplayAccess();
        settle(display);
        return display;
    }

    void start(String locale, String platform) throws Exception
    {
        // Set before launch, so the MIDlet started next sees these values; the Czech-label and
        // platform menu tests depend on this order.
        MIDletSystemProperties.setProperty("microedition.locale", locale);
        MIDletSystemProperties.setProperty("microedition.platform", platform);
        display = launch();
        midlet = MIDletBridge.getCurrentMIDlet();
    }

    void start() throws Exception
    {
        start("en-US", devicePlatform);
    }

    /** The MIDlet is loaded by MicroEmulator's class loader, so its fields are read by reflection. */
    Object field(String name) throws Exception
    {
        // getDeclaredField finds only fields declared by the MIDlet class itself; a wrong name
        // throws NoSuchFieldException and fails the test.
        Field f = midlet.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(midlet);
    }

    /** The current screen, once the screen changes queued before it have run. */
    static Displayable settle(DisplayAccess display) throws Exception
    {
        CountDownLatch settled = new CountDownLatch(1);
        display.getDisplay().callSerially(settled::countDown);
        // Waits at most 5 seconds, so a stuck event queue fails the assertion instead of hanging
        // the run.
        assertTrue(settled.await(5, TimeUnit.SECONDS));
        return display.getCurrent();
    }

    Displayable screen() throws Exception
    {
        return settle(display);
    }

    Displayable press(String command) throws Exception
    {
        // The command is sent with the screen it was pressed on, and the result is read only after
        // settling, because the screen change it causes may be queued.
        display.commandAction((Command) field(command), screen());
        return screen();
    }

    /** Every form of the MIDlet holds one text. */
    static String text(Displayable form)
    {
        // A ClassCastException here means the screen was an Alert or TextBox, not a form.
        return ((StringItem) ((Form) form).get(0)).getText();
    }

    Displayable search(String typed) throws Exception
    {
        ((TextBox) press("c_SEARCH")).setString(typed);
        // c_SEARCH must open a TextBox; c_inpOK then submits the text, which yields a form, a list
        // form or an alert depending on what was typed.
        return press("c_inpOK");
    }

    /** The alert a search shows, once its own command has dismissed it back to the main form. */
    Alert alert(String typed) throws Exception
    {
        Alert alert = (Alert) search(typed);
        // Dismissing through the alert's own command must lead back to the main form, so every
        // alert() call also checks that return path.
        display.commandAction(Alert.DISMISS_COMMAND, alert);
        assertMain();
        return alert;
    }

    void assertMain() throws Exception
    {
        assertSame(field("svatkyf"), screen());
    }

    /** Main form commands by priority, the order the menu shows them in. */
    String menu() throws Exception
    {
        // A TreeMap keyed by priority gives the labels in ascending priority; two commands with
        // equal priority would keep only the label put last.
        TreeMap<Integer, String> menu = new TreeMap<>();
        for (String name : new String[] {"c_SEARCH", "c_BACK", "c_ABOUT", "c_PROP", "c_QUIT"})
        {
            Command c = (Command) field(name);
            menu.put(c.getPriority(), c.getLabel());
        }
        // Under en-US on the default platform this gives "Search,Quit,System info,About,Back".
        return String.join(",", menu.values());
    }

    /** The name-day of a date as the MIDlet's own date search gives it, "" for a date with none. */
    String nameDay(LocalDate date) throws Exception
    {
        // dd.MM pads both parts, so 5 March is typed as "05.03", the same form searchByDate uses.
        Alert shown = alert(date.format(DateTimeFormatter.ofPattern("dd.MM")));
        // For an INFO alert the first line holds the names, so "Petr\n22. února" yields "Petr"; an
        // ERROR alert means no entry and yields "".
        return shown.getType() == AlertType.INFO ? shown.getString().split("\n")[0] : "";
    }

    @Test
    void mainFormShowsTodayAndTomorrow() throws Exception
    {
        start();
        Displayable main = screen();
        LocalDate today = LocalDate.now();
        // The code's rule: 28 and 29 February are both followed by 1 March.
        LocalDate tomorrow = today.getMonthValue() == 2 && today.getDayOfMonth() >= 28 ? today.withDayOfMonth(1).plusMonths(1) : today.plusDays(1);
        // Weekday and month names are expected in Czech even though the device locale is en-US.
        Locale czech = new Locale("cs");
        String expected = "\n Dnes je " + today.format(DateTimeFormatter.ofPattern("EEEE", czech))
            + "\n " + today.format(DateTimeFormatter.ofPattern("d. MMMM yyyy", czech))
            + "\n a sv\u00e1tek m\u00e1 " + nameDay(today) + "\n (z\u00edtra " + nameDay(tomorrow) + ")";
        assertEquals("Name-day", main.getTitle());
        assertEquals(expected, text(main));
        // On the default platform Quit comes second; quitLabelAndMenuOrderFollowThePlatform covers
        // the other orders.
        assertEquals("Search,Quit,System info,About,Back", menu());
    }

    @Test
    void searchByExactName() throws Exception
    {
        start();
        Alert found = alert("Jan");
        // The result is the name, a newline, then the date with the month in its Czech genitive
        // form.
        assertEquals("Jan\n24. \u010dervna", found.getString());
        assertSame(AlertType.INFO, found.getType());
        // A found entry stays up for 20000 ms; the not-found error uses 6000 ms.
        assertEquals(20000, found.getTimeout());
    }

    @Test
    void nicknamesFindTheFullName() throws Exception
    {
        start();
        assertEquals("Jan\n24. \u010dervna", alert("Honza").getString());
        // Searching for one name of a shared day returns the whole entry "Adam, Eva".
        assertEquals("Adam, Eva\n24. prosince", alert("Eva").getString());
    }

    @Test
    void secondNameDayOnlyForPetrAndSasa() throws Exception
    {
        start();
        // Two dates are joined by a blank line.
        assertEquals("Petr\n22. \u00fanora\n\nPetr, Pavel\n29. \u010dervna", alert("Petr").getString());
        assertEquals("Alexandr\n27. \u00fanora\n\nAlexandra\n21. dubna", alert("Sa\u0161a").getString());
        // Alexandr by itself has one date, even though Saša maps to both.
        assertEquals("Alexandr\n27. \u00fanora", alert("Alexandr").getString());
        // A date search for the first Petr day returns only that day's entry.
        assertEquals("Petr\n22. \u00fanora", alert("22.02").getString());
    }

    @Test
    void searchByDate() throws Exception
    {
        start();
        assertEquals("Adam, Eva\n24. prosince", alert("24.12").getString());
    }

    @Test
    void textThatIsNoDateFallsBackToNameSearch() throws Exception
    {
        start();
        // "31.02" is not a valid date, so it is searched as a name and found nowhere, the same as
        // "ab.cd".
        assertEquals("Not found !", alert("31.02").getString());
        assertEquals("Not found !", alert("ab.cd").getString());
    }

    @Test
    void partOfANameListsEveryEntryWithAWordStartingSo() throws Exception
    {
        start();
        Displayable list = search("Pav");
        assertEquals("Pav*", list.getTitle());
        // Each hit is shown as "name  (d.m.)" in calendar order, and the text ends with a line
        // holding one space.
        assertEquals("Pavla  (22.6.)\nPetr, Pavel  (29.6.)\nPavl\u00edna  (31.8.)\n ", text(list));
        // c_resultOK closes the list.
        press("c_resultOK");
        assertMain();
    }

    @Test
    void wildcardListsLikePartOfAName() throws Exception
    {
        start();
        String part = text(search("Ma"));
        press("c_resultOK");
        Displayable percent = search("Ma%");
        assertEquals("Ma%", percent.getTitle());
        // A trailing "%" or "*" gives the same list as plain "Ma", while the title keeps the text
        // as typed.
        assertEquals(part, text(percent));
        press("c_resultOK");
        assertEquals(part, text(search("Ma*")));
        press("c_resultOK");
        assertMain();
        // Only the last character is dropped: a wildcard in the middle stays in the search text.
        assertEquals("Not found !", alert("M%a").getString());
    }

    @Test
    void notFound() throws Exception
    {
        start();
        Alert missing = alert("xyzq");
        assertEquals("Not found !", missing.getString());
        assertSame(AlertType.ERROR, missing.getType());
        assertEquals(6000, missing.getTimeout());
    }

    @Test
    void wholeCalendarMonthByMonth() throws Exception
    {
        start();
        // "*" or "%" alone opens the calendar month by month, starting with January; entries read
        // "(1.1)" with no trailing dot, unlike part-of-name lists.
        Displayable month = search("*");
        assertEquals("*", month.getTitle());
        assertTrue(text(month).startsWith("Nov\u00fd rok  (1.1)\n"));
        assertTrue(text(month).endsWith("Marika  (31.1)\n"));
        assertTrue(text(press("c_allNEXT")).startsWith("Hynek  (1.2)\n"));
        // Ten presses step from February through December.
        for (int m = 3; m <= 12; m++) month = press("c_allNEXT");
        assertTrue(text(month).endsWith("Silvestr  (31.12)\n"));
        // c_allNEXT after December returns to the main form; c_allEXIT leaves from any month.
        press("c_allNEXT");
        assertMain();
        search("%");
        press("c_allEXIT");
        assertMain();
    }

    @Test
    void stateHolidays() throws Exception
    {
        start();
        // "Státní" opens the state holidays form rather than running a name search.
        assertEquals("St\u00e1tn\u00ed sv\u00e1tky", search("St\u00e1tn\u00ed").getTitle());
        press("c_statniOK");
        assertMain();
    }

    @Test
    void about() throws Exception
    {
        start();
        Displayable about = press("c_ABOUT");
        assertEquals("About", about.getTitle());
        // Checks only fixed parts of the about text, not the whole text.
        assertTrue(text(about).contains("Version: 1.0505\nLicence: Freeware\n"));
        assertTrue(text(about).contains("\nHelp: "));
        press("c_aboutOK");
        assertMain();
    }

    @Test
    void systemInfoFromTheRunningDevice() throws Exception
    {
        // The phone window takes these from its settings; the headless device leaves them unset.
        MIDletSystemProperties.setProperty("microedition.profiles", "MIDP-2.0");
        // Set before start, so the c_PROP screen shows these values.
        MIDletSystemProperties.setProperty("microedition.configuration", "CLDC-1.0");
        start();
        Displayable info = press("c_PROP");
        assertEquals("System info", info.getTitle());
        // Pattern.quote keeps regex characters such as "/" or "." in the platform string literal;
        // the second argument prints the actual text if the match fails.
        assertTrue(text(info).matches("Hardware: " + Pattern.quote(devicePlatform) + "\nScreen size: \\d+x\\d+\nColors: \\w+\n"
            + "Total mem: \\d+\nFree mem: \\d+\nProfile: MIDP-2\\.0\nConfig: CLDC-1\\.0\nLocale: en-US\nEncoding: \\S+"), text(info));
        press("c_propOK");
        assertMain();
    }

    @Test
    void quitAndPauseEndTheMidlet() throws Exception
    {
        start();
        // Sent directly rather than through press, which would try to settle on a screen after the
        // MIDlet has ended.
        display.commandAction((Command) field("c_QUIT"), screen());
        // A null context shows that MicroEmulator no longer holds the MIDlet as running.
        assertNull(MIDletBridge.getMIDletContext(midlet));
        start();
        // Pausing is expected to end the MIDlet, just as Quit does.
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        assertNull(MIDletBridge.getMIDletContext(midlet));
    }

    @Test
    void emptyInputReturnsToTheMainForm() throws Exception
    {
        start();
        // Empty input returns to the main form and shows no alert.
        search("");
        assertMain();
    }

    @Test
    void caseAndAccentsIgnored() throws Exception
    {
        start();
        // Lower case without accents matches Zdeněk, and upper case with accents matches Štěpán.
        assertEquals("Zden\u011bk\n23. ledna", alert("zdenek").getString());
        assertEquals("\u0160t\u011bp\u00e1n\n26. prosince", alert("\u0160T\u011aP\u00c1N").getString());
    }

    @Test
    void czechLabelsUnderAnotherLocale() throws Exception
    {
        start("cs-CZ", devicePlatform);
        assertEquals("Sv\u00e1tky", screen().getTitle());
        assertEquals("Vyhledat,Konec,Info o syst\u00e9mu,O aplikaci,Zp\u011bt", menu());
        // Under cs-CZ the not-found message is in Czech too.
        assertEquals("Nenalezeno!", alert("xyzq").getString());
    }

    @Test
    void quitLabelAndMenuOrderFollowThePlatform() throws Exception
    {
        // The platform string sets both the Quit label and its priority; these two strings give
        // two different orders, each unlike the default.
        start("en-US", "Nokia6230i/2.0");
        assertEquals("Search,System info,About,Quit application,Back", menu());
        start("en-US", "SonyEricssonK750");
        assertEquals("Search,Back,System info,About,Quit application", menu());
    }
}
