/*
 * Loads Main once through the stub server, then checks its console banners, that players get the
 * shared board only after a tick, the tab lines, and that a quit sets the board again.
 */
package me.PlayGame.Tablist;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainTest {

    static ByteArrayOutputStream console = new ByteArrayOutputStream();
    static Bukkit server = Bukkit.server;
    static Main main;

    @BeforeClass
    public static void enable() throws Exception {
        // Redirects standard output, where the stub's sendMessage prints, so banners can search
        // it.
        System.setOut(new PrintStream(console));
        main = (Main) server.load(Main.class.getClassLoader());
    }

    @Test
    public void banners() {
        assertTrue(console.toString().contains("Aktiviert !"));
        main.onDisable();
        assertTrue(console.toString().contains("Deaktiviert !"));
    }

    @Test
    public void joinShowsEachRankInOrder() throws Exception {
        server.join("Ann", "Prefix.premium", "Prefix.admin", "Prefix.mod");
        Player ben = server.join("Ben");
        assertNull(ben.getScoreboard());
        server.tick();
        assertSame(main.sb, ben.getScoreboard());
        List<String> tab = main.sb.tab(), ranks = Arrays.asList("§cAdmin §8● Ann", "§7Spieler §8● Ben");
        // retainAll drops every line not among the expected ones, so the check covers only their
        // presence and relative order.
        tab.retainAll(ranks);
        assertEquals(ranks, tab);
    }

    @Test
    public void quitGivesTheOthersTheBoardAgain() throws Exception {
        Player cid = server.join("Cid");
        server.join("Dan");
        server.tick();
        // Clearing Cid's board shows that the tick after Dan's quit sets it again.
        cid.setScoreboard(null);
        server.quit("Dan");
        server.tick();
        assertSame(main.sb, cid.getScoreboard());
    }
}
