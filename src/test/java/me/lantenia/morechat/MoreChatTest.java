/*
 * Drives the plugin end to end through the Server class: each test feeds console lines such as
 * "join NAME PERMS", "NAME text" or "NAME /cmd", then compares what each player was sent, one
 * "[NAME] message" line each, in order. run builds a new Server on the test's own temporary
 * folder, so config.yml starts from the default every time. The chat lock is a static field of
 * ChatCommand, so it outlives each Server and is reset after every test.
 */
package me.lantenia.morechat;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import me.lantenia.morechat.Commands.ChatCommand;
import org.bukkit.Server;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each test starts the stand-in server with the plugin on a folder of its own and reads what every player got. */
public class MoreChatTest {
    /**
     * Alice joins holding all four plugin permissions and Bob with none, so each command test can
     * show both a refusal and a success.
     */
    private static final String STAFF = "join Alice morechat.clear morechat.lock morechat.staff morechat.announce";
    private static final String PREFIX = "§8[§dMoreChat§8]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void unlock() {
        // The lock test ends with the console locking chat; without this reset, chat in later
        // tests would be cancelled.
        ChatCommand.chatLockState = false;
    }

    private List<String> run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Server(folder.getRoot(), new PrintStream(out, true, StandardCharsets.UTF_8))
                .run(new BufferedReader(new StringReader(String.join("\n", lines))));
        return new ArrayList<>(Arrays.asList(out.toString(StandardCharsets.UTF_8).split("\n")));
    }

    /** The lines after the two join messages that Alice and Bob get. */
    private List<String> runWithAliceAndBob(String... lines) throws Exception {
        List<String> all = new ArrayList<>(List.of(STAFF, "join Bob"));
        all.addAll(List.of(lines));
        List<String> out = run(all.toArray(new String[0]));
        // Skips exactly three lines: Alice's join message reaches only Alice, then Bob's reaches
        // both.
        return out.subList(3, out.size());
    }

    @Test
    public void startWritesTheDefaultConfigAndKeepsAnEditedOne() throws Exception {
        run();
        File config = new File(folder.getRoot(), "plugins/MoreChat/config.yml");
        // The first run must leave a byte-for-byte copy of the bundled config.yml.
        assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8),
                Files.readString(config.toPath()));
        // The second run on the same folder must keep this edited file rather than restore the
        // default.
        Files.writeString(config.toPath(), "AllowSwearWords: true\nUseCustomFormat: false\nShowJoinMessage: false\nShowQuitMessage: false\n");
        // Join and quit lines now carry a single space, the swear words pass and chat uses the
        // server's "<name> text" format; the quit line reaches Alice alone because Bob is removed
        // before it is broadcast.
        assertEquals(List.of("[Alice]  ", "[Alice]  ", "[Bob]  ", "[Alice] <Bob> you ass", "[Bob] <Bob> you ass", "[Alice]  "),
                run("join Alice", "join Bob", "Bob you ass", "quit Bob"));
    }

    @Test
    public void chatFormatJoinAndQuitMessagesComeFromTheConfig() throws Exception {
        // Default config: green join lines, red quit lines, grey name and white text, and a % in
        // the text comes through unchanged.
        assertEquals(List.of("[Alice] §aAlice joined the chat.", "[Alice] §aBob joined the chat.", "[Bob] §aBob joined the chat.",
                        "[Alice] §7Bob§8: §fhello 100%", "[Bob] §7Bob§8: §fhello 100%", "[Alice] §cBob left the chat."),
                run("join Alice", "join Bob", "Bob hello 100%", "quit Bob"));
    }

    @Test
    public void swearWordsAreMaskedAndTheirSenderWarnedOnce() throws Exception {
        // Each swearing line warns Bob alone before the chat line, and the whole text, whatever
        // its length, becomes four asterisks; "SHIT" shows that matching ignores case.
        assertEquals(List.of("[Bob] " + PREFIX + " §dSwearing Is Not Allowed!", "[Alice] §7Bob§8: §f****", "[Bob] §7Bob§8: §f****",
                        "[Bob] " + PREFIX + " §dSwearing Is Not Allowed!", "[Alice] §7Bob§8: §f****", "[Bob] §7Bob§8: §f****",
                        "[Alice] §7Bob§8: §fa classic title", "[Bob] §7Bob§8: §fa classic title"),
                runWithAliceAndBob("Bob shit, you ass", "Bob SHIT", "Bob a classic title"));
    }

    @Test
    public void chatWithoutArgumentShowsTheHelpToTheSenderAlone() throws Exception {
        List<String> out = runWithAliceAndBob("Bob /chat");
        assertEquals(4, out.size());
        assertEquals("[Bob] §5==========§dChat Command Help§5==========", out.get(0));
        assertEquals("[Bob] §e/Chat UnLock - UnLocks the chat. (Requires 'morechat.lock')", out.get(3));
    }

    @Test
    public void chatClearSendsBlankLinesAndTheNoticeOrRefuses() throws Exception {
        // Bob lacks morechat.clear, so he gets only a refusal.
        List<String> expected = new ArrayList<>(List.of("[Bob] " + PREFIX + " §cNo Permission"));
        // i runs from 1 to 249, so 249 blank lines are expected, each going to Alice then Bob,
        // before both see Alice's notice.
        for (int i = 1; i < 250; i++) {
            expected.addAll(List.of("[Alice]  ", "[Bob]  "));
        }
        expected.addAll(List.of("[Alice] " + PREFIX + "§d Alice has cleared the chat.", "[Bob] " + PREFIX + "§d Alice has cleared the chat."));
        assertEquals(expected, runWithAliceAndBob("Bob /chat clear", "Alice /chat clear"));
    }

    @Test
    public void chatLockCancelsChatUntilUnlocked() throws Exception {
        // Bob's "hi" while locked reaches only Bob, as a notice; the last line checks that the
        // console can lock chat too.
        List<String> out = runWithAliceAndBob("Bob /chat lock", "Alice /chat lock", "Bob hi", "Alice /chat lock", "Bob /chat unlock",
                "Alice /chat unlock", "Alice /chat unlock", "Bob back", "/chat lock");
        // Keeps only the notices and chat lines by dropping every message that is a single space.
        out.removeIf(line -> line.endsWith("]  "));
        assertEquals(List.of("[Bob] " + PREFIX + " §cNo Permission",
                "[Alice] " + PREFIX + "§d Alice has locked the chat.", "[Bob] " + PREFIX + "§d Alice has locked the chat.",
                "[Bob] " + PREFIX + "§c Chat is currently locked.",
                "[Alice] " + PREFIX + " §cChat is already locked.",
                "[Bob] " + PREFIX + " §cNo Permission",
                "[Alice] " + PREFIX + "§d Alice has unlocked the chat.", "[Bob] " + PREFIX + "§d Alice has unlocked the chat.",
                "[Alice] " + PREFIX + " §cChat is already unlocked.",
                "[Alice] §7Bob§8: §fback", "[Bob] §7Bob§8: §fback",
                "[Alice] " + PREFIX + "§d CONSOLE has locked the chat.", "[Bob] " + PREFIX + "§d CONSOLE has locked the chat."), out);
    }

    @Test
    public void staffChatReachesStaffAlone() throws Exception {
        // Only Alice holds morechat.staff, so only she sees staff messages, the console's
        // included; the text arrives with a leading and a trailing space.
        assertEquals(List.of("[Alice] §8[§cStaff§8] §eAlice: §7 meeting now ", "[Bob] " + PREFIX + " §cNo Permission",
                        "[Alice] §8[§cStaff§8] §eCONSOLE: §7 hi "),
                runWithAliceAndBob("Alice /sc meeting now", "Bob /sc hi", "/sc hi"));
    }

    @Test
    public void announceReachesEveryPlayer() throws Exception {
        String announcement = "§8[§6Announcement§8] §eAlice: §b restart soon ";
        // Sending needs morechat.announce, but an announcement reaches every player, Bob included.
        assertEquals(List.of("[Alice] " + announcement, "[Bob] " + announcement, "[Bob] " + PREFIX + " §cNo Permission",
                        "[Alice] §8[§6Announcement§8] §eCONSOLE: §b hi ", "[Bob] §8[§6Announcement§8] §eCONSOLE: §b hi "),
                runWithAliceAndBob("Alice /announce restart soon", "Bob /announce x", "/announce hi"));
    }
}
