/*
 * Singleton holder: the private constructor makes the statically initialized INSTANCE the one
 * shared object.
 */
package mu.internal;

public final class KLoggerNameResolver {
   public static final KLoggerNameResolver INSTANCE;

   private KLoggerNameResolver() {
   }

   static {
      INSTANCE = new KLoggerNameResolver();
   }
}
