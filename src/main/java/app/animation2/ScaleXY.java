/*
 * Mutable pair of x and y scale factors, both 1 by default.
 */
package app.animation2;

public class ScaleXY {
  public float x = 1f;
  public float y = 1f;

  public ScaleXY() {
  }

  public ScaleXY(float x, float y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public String toString() {
    return x + "x" + y;
  }
}
