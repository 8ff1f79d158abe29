// Stand-in for the gifAnimation library: an animated GIF as a PImage, decoded by animated-gif-lib.
package gifAnimation;

import com.madgag.gif.fmsware.GifDecoder;

import processing.core.PApplet;
import processing.core.PImage;

public class Gif extends PImage {
  GifDecoder decoder = new GifDecoder();
  int frame;
  int shownAt;
  boolean playing;
  boolean once;

  public Gif(PApplet parent, String filename) {
    this.parent = parent;
    decoder.read(parent.createInput(filename));
    init(decoder.getFrameSize().width, decoder.getFrameSize().height, ARGB);
    show(0);
    parent.registerMethod("pre", this);
  }

  public static String version() {
    return "stand-in";
  }

  public void play() {
    if (once && !playing) show(0);
    playing = true;
  }

  public void ignoreRepeat() {
    once = true;
  }

  public void pre() {
    if (playing && parent.millis() - shownAt >= decoder.getDelay(frame)) {
      if (once && frame == decoder.getFrameCount() - 1) playing = false;
      else show((frame + 1) % decoder.getFrameCount());
    }
  }

  void show(int i) {
    frame = i;
    shownAt = parent.millis();
    decoder.getFrame(i).getRGB(0, 0, width, height, pixels, 0, width);
    updatePixels();
  }
}
