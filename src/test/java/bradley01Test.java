/*
 * Runs a real bradley01 sketch and checks the media it loads, the pixels it draws on each screen,
 * how its spokes respond to the mouse, and how it releases audio. One sketch is started in
 * @BeforeClass and shared by most tests. start() launches a separate sketch and waits until three
 * frames have been drawn. settle() stops drawing so pixels can be read. mainScreen() resumes the
 * shared sketch and waits until its clock passes 66 seconds.
 */
import static org.junit.Assert.*;

import javax.sound.sampled.AudioSystem;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;

public class bradley01Test {
  static bradley01 sketch;

  @BeforeClass
  public static void startMainScreenSketch() throws Exception {
    sketch = start();
  }

  static bradley01 start() throws Exception {
    bradley01 s = new bradley01();
    PApplet.runSketch(new String[] {"bradley01"}, s);
    while (s.frameCount < 3) Thread.sleep(50);
    return s;
  }

  static void settle(bradley01 s) throws Exception {
    s.noLoop();
    // Gives the frame in progress time to finish before pixels are sampled.
    Thread.sleep(300);
  }

  static void mainScreen() throws Exception {
    sketch.loop();
    while (sketch.millis() < 66000) Thread.sleep(100);
  }

  @Test
  public void setupLoadsTheMedia() {
    Object[] loaded = {sketch.intro, sketch.spoke1.dingdong, sketch.spoke2.dingdong, sketch.spoke3.dingdong,
        sketch.spoke4.dingdong, sketch.nonLoopingGif1, sketch.nonLoopingGif2, sketch.nonLoopingGif3,
        sketch.nonLoopingGif4, sketch.openerGif};
    for (Object media : loaded) assertNotNull(media);
  }

  @Test
  public void loadingScreenPlaysTheIntroAndShowsTheOpener() throws Exception {
    bradley01 s = start();
    settle(s);
    assertTrue(s.intro.position() > 0);
    assertNotNull(s.g.getCache(s.openerGif));
    assertNull(s.g.getCache(s.nonLoopingGif1));
    // the progress marker stands at 70 plus the whole seconds since the start
    assertEquals(s.color(0, 255, 0), s.get(74 + s.millis() / 1000, 95));
  }

  @Test
  public void mainScreenShowsEachGifAndLightsTheSpokeUnderTheMouse() throws Exception {
    mainScreen();
    // Marking one pixel with a colour the GIF does not otherwise need lets the check at (450, 50)
    // prove this GIF is drawn there.
    sketch.nonLoopingGif2.pixels[0] = sketch.color(0, 0, 255);
    sketch.nonLoopingGif2.updatePixels();
    sketch.mouseX = 595;
    sketch.mouseY = 650;
    // Lets at least one draw run with the new mouse position before drawing is frozen.
    Thread.sleep(300);
    settle(sketch);
    assertEquals(sketch.color(255, 255, 132), sketch.get(595, 650));
    assertEquals(sketch.color(255, 132, 132), sketch.get(745, 650));
    assertEquals(sketch.color(0, 0, 255), sketch.get(450, 50));
  }

  @Test
  public void clickRingsTheSpokeUnderTheMouseAndReplaysItsGif() throws Exception {
    mainScreen();
    settle(sketch);
    sketch.mouseX = 670;
    sketch.mouseY = 650;
    sketch.mousePressed();
    sketch.mouseX = 745;
    sketch.mousePressed();
    assertTrue(sketch.nonLoopingGif2.isModified());
    assertFalse(sketch.nonLoopingGif1.isModified());
    // the null device plays a sound in about a millisecond; its position stays where it ended
    Thread.sleep(300);
    // Nothing rang the first spoke, so its sound never moved from the start.
    assertEquals(0, sketch.spoke1.dingdong.position());
    assertTrue(sketch.spoke2.dingdong.position() > 0);
  }

  @Test
  public void spokeRules() {
    // a point on the edge of the square is outside
    assertTrue(sketch.spoke3.contains(919, 650));
    assertFalse(sketch.spoke3.contains(920, 650));
    // a sound that is playing is not restarted
    sketch.spoke3.dingdong.loop();
    sketch.spoke3.ring();
    assertTrue(sketch.spoke3.dingdong.isLooping());
  }

  @Test
  public void stopClosesTheAudio() throws Exception {
    // The baseline is taken before the new sketch starts, so lines held by the shared sketch do
    // not count against stop().
    int open = openLines();
    bradley01 s = start();
    s.stop();
    // an idle snippet lets go of its line within 30 seconds
    for (int i = 0; i < 40 && openLines() > open; i++) Thread.sleep(1000);
    assertEquals(open, openLines());
  }

  static int openLines() {
    // getMixer(null) returns the default mixer, and each sound that holds a line adds one to this
    // count.
    return AudioSystem.getMixer(null).getSourceLines().length;
  }
}
