import ddf.minim.AudioPlayer;
import ddf.minim.AudioSnippet;
import ddf.minim.Minim;

import gifAnimation.Gif;

import processing.core.PApplet;
import processing.core.PImage;

public class bradley01 extends PApplet {

Minim minim;
Spoke spoke1;
Spoke spoke2;
Spoke spoke3;
Spoke spoke4;
AudioPlayer intro;


Gif nonLoopingGif1;
Gif nonLoopingGif2;
Gif nonLoopingGif3;
Gif nonLoopingGif4;
Gif openerGif;


public void setup() {
 size(1200,750);
 smooth();

 // init minim
  minim = new Minim(this);
  
  // load the background image
  loadImage("bkgd.jpg");

 // create the spokes
 spoke1 = new Spoke(595,650,50,"a.mp3");
 spoke2 = new Spoke(745,650,50,"b.mp3");
 spoke3 = new Spoke(895,650,50,"c.mp3");
 spoke4 = new Spoke(1045,650,50,"d.mp3");

 // load the animated gifs
 println("gifAnimation "+Gif.version()); 
 nonLoopingGif1 = new Gif(this, "cra.gif");
 nonLoopingGif1.play();
 nonLoopingGif1.ignoreRepeat();
 
 nonLoopingGif2 = new Gif(this, "crb.gif");
 nonLoopingGif2.play();
 nonLoopingGif2.ignoreRepeat();

 nonLoopingGif3 = new Gif(this, "crc.gif");
 nonLoopingGif3.play();
 nonLoopingGif3.ignoreRepeat();

 nonLoopingGif4 = new Gif(this, "crd.gif");
 nonLoopingGif4.play();
 nonLoopingGif4.ignoreRepeat();

 openerGif = new Gif(this, "opener.gif");
 openerGif.play();
 
 intro = minim.loadFile("intro.mp3", 2048);



}

public void draw() {
 smooth();
 PImage bkgd;
 bkgd = loadImage("bkgd.jpg");
 // Processing's background(PImage) needs an image the same size as the window, so the image is
 // resized first.
 bkgd.resize(width,height);
 background(bkgd);



 int s = millis() / 1000;

 // loading screen for the first 65 seconds

if (millis() < 65000) {  
  fill(000);
  rect(0,0,width,height);
  fill(0,255,0);

  intro.play();

  image(openerGif,0,0);

  text(":Bradley v0.1 by Alex Example", 10,40);
  text("many thanks to David House and Michael Ratner", 10,60);
  text("and BRADLEY MANNING", 10,80);

  text("loading...",10,100);
  rect(s+70,85,10,20); // progress marker driven by the seconds since the start

text("so this is the bug-filled beta...",10,620);
text("coming soon:",10,640);
text("bio, subtitles",30,660);
text("ability to pause sounds",30,680);
text("proper transparency on Bradley image (and world)",30,700);
text("more interactivity, animation, pop-out cardboard mustaches",30,720);

 

}
 else {

   image(nonLoopingGif1,400,50);
   image(nonLoopingGif2,450,50);
   // gif3 stands just right of gif2 so that it does not cover it.
   image(nonLoopingGif3,450+nonLoopingGif2.width,50);
   image(nonLoopingGif4,750,100);

 spoke1.display(mouseX,mouseY);
 spoke2.display(mouseX,mouseY);
 spoke3.display(mouseX,mouseY);
 spoke4.display(mouseX,mouseY);


 }




}

public void mousePressed() {
  // Spoke centres are 150 px apart and each square is 50 wide, so one click can ring at most one spoke.
  if (spoke1.contains(mouseX,mouseY)) { spoke1.ring(); nonLoopingGif1.play(); }
 if (spoke2.contains(mouseX,mouseY)) { spoke2.ring(); nonLoopingGif2.play(); }
 if (spoke3.contains(mouseX,mouseY)) { spoke3.ring(); nonLoopingGif3.play(); }
 if (spoke4.contains(mouseX,mouseY)) { spoke4.ring(); nonLoopingGif4.play(); }
}


class Spoke {
 float x;
 float y;
 float r;
 AudioSnippet dingdong;  

 Spoke(float tempX, float tempY, float tempR, String filename) {
  x = tempX;
  y = tempY;
  r = tempR;
  // This uses the sketch's minim field, so spokes must be created after minim in setup.
  dingdong = minim.loadSnippet(filename);
 }

 public void ring() {
  // restart the sound only if it is not already playing
  if (!dingdong.isPlaying()) {
   dingdong.rewind();
   dingdong.play();
  }
 }


 public boolean contains(float tempx, float tempy) {
  // The hit area is the drawn square, r wide around the centre, and a point on its edge counts as
  // outside.
  if (abs(tempx-x) < r/2 && abs(tempy-y) < r/2) {
   return true;
  } else {
   return false;
  }
 }

 public void display(float mx, float my) {
  if (contains(mx,my)) {
   fill(255,255,0,123);
  } else {
   fill(255,0,0,123);
  }
  noStroke();
  rectMode(CENTER);
  rect(x,y,r,r); 

 }


 public void close() {
  dingdong.close();
 }

}

 public static void main(String args[]) {
 PApplet.main(new String[] { "--bgcolor=#FFFFFF", "bradley01" });

 }

@Override
public void stop() {
  // release all audio resources
 intro.close();
 spoke1.close();
 spoke2.close();
 spoke3.close();
 spoke4.close();
 minim.stop();
 super.stop();

}

}
