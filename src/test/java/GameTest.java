/*
 * Drives the semg MIDlet headless in MicroEmulator and checks its menu, game stage and exit
 * through the live MyGameCanvas. startHost boots the host once and polls until the menu is up. The
 * tests then share that one canvas and run in name order, so each job starts from the state the
 * earlier ones left. Helpers send keys and rebuild a stage by raising perek while the canvas loop
 * runs, then stop the loop so ticks come only from Etap0.run1 calls here.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Runs semg in MicroEmulator as the phone starts it, once for all tests, which go in job order:
 * menu, then game, then exit.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {
/**
 * Shared by every test; startHost fills it from the display.
 */
static MyGameCanvas canvas;

@BeforeClass
public static void startHost() throws Exception {
System.setProperty("java.awt.headless", "true");
Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "semg"});
// Polls up to 100 times at 50 ms, about five seconds, until the current screen is the canvas in
// etap 1 with perek cleared.
for (int i = 0; i < 100 && (canvas == null || canvas.etap != 1 || canvas.perek); i++) {
Thread.sleep(50);
canvas = (MyGameCanvas) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
}
}

/**
 * Press and release with no tick between, so only key handlers that act at once show an effect.
 */
static void key(int keyCode) {
canvas.keyPressed(keyCode);
canvas.keyReleased(keyCode);
}

/** A new stage as the canvas's loop makes one when perek is raised; then ticks are driven here. */
static Etap0 newStage() throws Exception {
// The loop is stopped and given 150 ms to end, so the stage swap happens only in the restarted
// loop; it is stopped again afterwards so the test alone ticks the new stage.
canvas.stop();
Thread.sleep(150);
canvas.perek = true;
canvas.start();
for (int i = 0; i < 100 && canvas.perek; i++) Thread.sleep(20);
canvas.stop();
Thread.sleep(150);
return canvas.etap0;
}

/**
 * The key stays down for exactly ticks calls of run1, so per-tick effects add up; three ticks of a
 * 2 px step give 6 px.
 */
static void hold(Etap0 e, int keyCode, int ticks) {
canvas.keyPressed(keyCode);
for (int i = 0; i < ticks; i++) e.run1();
canvas.keyReleased(keyCode);
}

/** Aims with keyCode for aimTicks, then walks with 5 until the hero stops. */
static void walk(Etap0 e, int keyCode, int aimTicks) {
// One tick with 5 held starts the walk; the hero then runs on its own for at most 200 ticks until
// dvbond drops.
hold(e, keyCode, aimTicks);
hold(e, Canvas.KEY_NUM5, 1);
for (int i = 0; i < 200 && e.dvig.hero.dvbond; i++) e.run1();
}

@Test
public void job1StartShowsMenu() {
DisplayAccess da = MIDletBridge.getMIDletAccess().getDisplayAccess();
assertSame(canvas, da.getCurrent());
assertTrue(da.isFullScreenMode());
assertEquals(1, canvas.etap);
assertEquals(0, canvas.etap1.tekkol);
assertEquals((canvas.getWidth() - canvas.etap1.fon.getWidth()) / 2, canvas.etap1.fon.getX());
assertEquals("новая игра", canvas.etap1.punkt[canvas.etap1.tekkol]);
}

@Test
public void job2MenuWrapsAndOnlyEntry0Acts() throws Exception {
// From entry 0, key 4 wraps to 3, and 5 there leaves etap at 1. Key 6 wraps 3 to 0, then moves to
// 1, and the final 4 returns to 0 so job3's 5 picks the new game.
key(Canvas.KEY_NUM4);
assertEquals(3, canvas.etap1.tekkol);
key(Canvas.KEY_NUM5);
Thread.sleep(200);
assertEquals(1, canvas.etap);
key(Canvas.KEY_NUM6);
assertEquals(0, canvas.etap1.tekkol);
key(Canvas.KEY_NUM6);
assertEquals(1, canvas.etap1.tekkol);
key(Canvas.KEY_NUM4);
}

@Test
public void job3NewGameCentresHeroAndMarker() throws Exception {
key(Canvas.KEY_NUM5);
// Waits for both the etap switch and the loop clearing perek before reading the stage.
for (int i = 0; i < 100 && (canvas.etap != 0 || canvas.perek); i++) Thread.sleep(20);
assertEquals(0, canvas.etap);
Dvig d = canvas.etap0.dvig;
assertEquals(canvas.getWidth() / 2, d.hero.bond.getX());
assertEquals(canvas.getHeight() / 2, d.hero.bond.getY());
assertEquals(d.hero.bond.getX(), d.priz.getX());
assertEquals(d.hero.bond.getY(), d.priz.getY());
// The loop sets etap a moment before it creates that stage; a key then is dropped.
MyGameCanvas fresh = new MyGameCanvas();
fresh.etap = 0;
fresh.keyPressed(Canvas.KEY_NUM5);
fresh.keyReleased(Canvas.KEY_NUM5);
fresh.etap = 1;
fresh.keyPressed(Canvas.KEY_NUM5);
}

@Test
public void job4AimMovesMarkerAndScrollsField() throws Exception {
Etap0 e = newStage();
Dvig d = e.dvig;
int px = d.priz.getX(), py = d.priz.getY(), hx = d.hero.bond.getX(), ox = d.ohrana.ohrana1.getX();
// With 2 held, three ticks of 4 take the marker 6 px left and up while hero, guard and boxes shift
// 6 px the other way. One tick of 6 with 8 held then gives px minus 4 and by 6 minus 2, which is
// 4.
canvas.keyPressed(Canvas.KEY_NUM2);
hold(e, Canvas.KEY_NUM4, 3);
canvas.keyReleased(Canvas.KEY_NUM2);
assertEquals(px - 6, d.priz.getX());
assertEquals(py - 6, d.priz.getY());
assertEquals(hx + 6, d.hero.bond.getX());
assertEquals(ox + 6, d.ohrana.ohrana1.getX());
assertEquals(6, e.bx);
assertEquals(6, e.by);
canvas.keyPressed(Canvas.KEY_NUM8);
hold(e, Canvas.KEY_NUM6, 1);
canvas.keyReleased(Canvas.KEY_NUM8);
assertEquals(px - 4, d.priz.getX());
assertEquals(4, e.by);
}

@Test
public void job5WalkReachesMarkerOrStopsAtBox() throws Exception {
Etap0 e = newStage();
Hero h = e.dvig.hero;
// Eight aim ticks left, then two with 5; the next tick moves the hero 1 px left, facing 3.
hold(e, Canvas.KEY_NUM4, 8);
hold(e, Canvas.KEY_NUM5, 2);
int x = h.bond.getX();
e.run1();
assertEquals(x - 1, h.bond.getX());
assertEquals(3, h.napr);
walk(e, Canvas.KEY_NUM4, 0);
assertFalse(h.dvbond);
assertTrue(Math.abs(h.bond.getX() - e.dvig.priz.getX()) <= 1);
// Box 2 stands right of the hero, between it and the marker.
e = newStage();
h = e.dvig.hero;
// Fifteen aim ticks put the marker past box 2; the hero halts with right cleared, over 20 px
// short.
walk(e, Canvas.KEY_NUM6, 15);
assertFalse(h.right);
assertTrue(e.dvig.priz.getX() - h.bond.getX() > 20);
}

@Test
public void job6GuardSeesHeroPastNoBoxAndWalks() throws Exception {
Etap0 e = newStage();
Ohrana o = e.dvig.ohrana;
int oy = o.ohrana1.getY();
for (int i = 0; i < 5; i++) e.run1();
// Box 1 hides the hero, within 120 px.
assertEquals(0, e.dvig.styk.trev[1]);
assertEquals(oy, o.ohrana1.getY());
// Sixteen aim ticks left carry the hero out of box 1's shadow, so the alarm rises to 1 and the
// guard steps down; it reaches 2 once within 20 px, and walking right drops it back to 1.
walk(e, Canvas.KEY_NUM4, 16);
assertEquals(1, e.dvig.styk.trev[1]);
assertTrue(o.ohrana1.getY() > oy);
for (int i = 0; i < 200 && e.dvig.styk.trev[1] == 1; i++) e.run1();
assertEquals(2, e.dvig.styk.trev[1]);
assertTrue(e.dvig.hero.bond.getY() - o.ohrana1.getY() <= 20);
walk(e, Canvas.KEY_NUM6, 10);
assertEquals(1, e.dvig.styk.trev[1]);
}

static String sides(boolean left, boolean right, boolean up, boolean down) {
return (left ? "L" : "") + (right ? "R" : "") + (up ? "U" : "") + (down ? "D" : "");
}

@Test
public void job6ProvClearsTheSideFacingABox() throws Exception {
Etap0 e = newStage();
Hero h = e.dvig.hero;
Ohrana o = e.dvig.ohrana;
// Box 2 spans 130..150 across and 100..140 down; the field is offset by 10, 5.
int[][] at = {{129, 115}, {171, 115}, {150, 103}, {150, 146}, {60, 200}};
String[] free = {"LUD", "RUD", "LRU", "LRD", "LRUD"};
for (int i = 0; i < at.length; i++) {
h.prov(at[i][0], at[i][1], 10, 5);
o.prov(at[i][0], at[i][1], 10, 5);
assertEquals(free[i], sides(h.left, h.right, h.up, h.down));
assertEquals(free[i], sides(o.left, o.right, o.up, o.down));
assertEquals(i == 4, h.dvbond);
assertEquals(i == 4, o.dvbond);
}
}

@Test
public void job6FacingFollowsTheRatioK() throws Exception {
Etap0 e = newStage();
Hero h = e.dvig.hero;
Ohrana o = e.dvig.ohrana;
// dx, dy from the sprite to the point, and the direction both take.
int[][] to = {{30, -20, 1}, {20, 20, 1}, {-20, -20, 3}, {5, -20, 2}, {9, 10, 4}, {0, 0, 1}};
// The table shows ties going horizontal: 20, 20 gives 1, while 5, -20 gives 2, and 0, 0 gives 1.
for (int i = 0; i < to.length; i++) {
h.run1(0, 0, h.bond.getX() + to[i][0], h.bond.getY() + to[i][1]);
o.run1(0, 0, o.ohrana1.getX() + to[i][0], o.ohrana1.getY() + to[i][1], 0);
assertEquals(to[i][2], h.napr);
assertEquals(to[i][2], o.napr);
}
}

/**
 * A Styk holding only the box 40,40 to 60,60, asked once for its alarm.
 */
static int trevoga(int tx, int ty, int kx) {
Styk s = new Styk();
s.init(1, new int[][] {{}, {0, 40, 40, 60, 60}});
s.trevoga(tx, ty, 0, 0, kx, 0);
return s.trev[1];
}

@Test
public void job6TrevogaNeedsRangeAndClearSight() {
// 119 on both axes is in range, but 120 on either one is out.
assertEquals(1, trevoga(119, -119, 200));
assertEquals(0, trevoga(120, 0, 200));
assertEquals(0, trevoga(0, -120, 200));
// The box 40..60 lies on the diagonal unless the field is shifted away.
assertEquals(0, trevoga(100, 100, 0));
assertEquals(1, trevoga(100, 100, 200));
}

@Test
public void job7HudBars() throws Exception {
Etap0 e = newStage();
Image im = Image.createImage(canvas.getWidth(), canvas.getHeight());
e.paint1(im.getGraphics());
int[] p = new int[1];
// Each pair of neighbouring pixels on row 12 spans a colour change in the bars.
int[][] expect = {{51, 0x00FA00}, {52, 0xFF0000}, {127, 0x64FA64}, {128, 0xFF6400}};
for (int[] x : expect) {
im.getRGB(p, 0, 1, x[0], 12, 1, 1);
assertEquals(Integer.toHexString(x[1]), Integer.toHexString(p[0] & 0xFFFFFF));
}
im.getRGB(p, 0, 1, e.width - 16, e.height - 16, 1, 1);
assertNotEquals(0xFFFFFF, p[0] & 0xFFFFFF);
}

@Test
public void job8ExitCommandEndsMidlet() {
// newStage left the loop stopped; it is restarted so the exit command must end it.
canvas.start();
DisplayAccess da = MIDletBridge.getMIDletAccess().getDisplayAccess();
Command exit = null;
for (Object c : da.getCurrentUI().getCommandsUI()) {
if (((CommandUI) c).getCommand().getLabel().equals("Выход")) exit = ((CommandUI) c).getCommand();
}
da.commandAction(exit, canvas);
assertFalse(MIDletBridge.getCurrentMIDlet() instanceof semg);
assertFalse(canvas.running);
}
}
