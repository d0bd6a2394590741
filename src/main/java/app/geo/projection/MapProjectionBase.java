/*
 * Wraps a projection built from PROJ.4 parameters and converts coordinates between projected space
 * and a scaled screen space. toScreen adds the offset and then scales, and fromScreen divides by
 * the scale and then removes the offset, so the two undo each other. projectPoint runs the
 * projection's transform through per-thread scratch points, so threads never share a buffer.
 */
package app.geo.projection;

import com.jhlabs.map.Point2D;
import com.jhlabs.map.proj.Projection;
import com.jhlabs.map.proj.ProjectionFactory;
import com.nutiteq.components.MapPos;

public abstract class MapProjectionBase {
   public final Projection projection;
   public final double scaleX;
   public final double offsetX;
   public final double scaleY;
   public final double offsetY;
   public final MapProjectionBase.PointThreadLocal forwardCache = new MapProjectionBase.PointThreadLocal();
   public final MapProjectionBase.PointThreadLocal inverseCache = new MapProjectionBase.PointThreadLocal();

   public MapProjectionBase(String[] params) {
      this.projection = ProjectionFactory.fromPROJ4Specification(params);
      this.offsetX = 0.0;
      this.offsetY = 0.0;
      // Both axes share one scale with zero offsets, so toScreen(x, y) reduces to (x * scale, y *
      // scale).
      this.scaleX = 0.024953202336653373;
      this.scaleY = 0.024953202336653373;
   }

   public final MapPos fromScreen(double x, double y) {
      return new MapPos(x / this.scaleX - this.offsetX, y / this.scaleY - this.offsetY);
   }

   public final MapPos projectPoint(double x, double y) {
      String name = this.projection.toString();
      // A projection whose string form is Null passes coordinates through unchanged without using
      // the scratch points.
      if (name.equals("Null")) {
         return new MapPos(x, y);
      } else {
         Point2D.Double source = (Point2D.Double)this.forwardCache.get();
         source.x = x;
         source.y = y;
         Point2D.Double target = (Point2D.Double)this.inverseCache.get();
         this.projection.transform(source, target);
         // The result is copied into a new MapPos, so the reused scratch points never reach the
         // caller.
         return new MapPos(target.x, target.y);
      }
   }

   public final MapPos toScreen(double x, double y) {
      return new MapPos((x + this.offsetX) * this.scaleX, (y + this.offsetY) * this.scaleY);
   }

   public static final class PointThreadLocal extends ThreadLocal {
      @Override
      public final Object initialValue() {
         // Each thread gets its own point the first time it calls get on a cache.
         return new Point2D.Double();
      }
   }
}
