/*
 * Singleton holder: the private constructor makes the statically initialized INSTANCE the one
 * shared object.
 */
package mu.internal;

public final class KLoggerFactory {
   public static final KLoggerFactory INSTANCE;

   private KLoggerFactory() {
   }

   static {
      INSTANCE = new KLoggerFactory();
   }
}
