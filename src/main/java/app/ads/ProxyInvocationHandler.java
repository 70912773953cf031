/*
 * Dynamic-proxy handler that wraps a target object. Every call except the identity method is first
 * passed to the session's interceptor and then forwarded to the target by reflection. If the
 * interceptor fails, the failure is reported and the forward call still runs. When there is no
 * target, only methods declared on Object get an answer, and they run on the handler itself; all
 * other methods return null.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

public final class ProxyInvocationHandler implements InvocationHandler {
   public static final String identityMethodName = StringFog.decrypt("", "");
   public final Object target;
   public final ProxyHost.ProxySession interceptor;

   public ProxyInvocationHandler(Object target, ProxyHost.ProxySession interceptor) {
      this.target = target;
      this.interceptor = interceptor;
   }

   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
      String name = method.getName();
      Object target = this.target;
      // The identity method hands out the wrapped object itself.
      if (name.hashCode() == 1622498214 && name.equals(identityMethodName)) {
         try {
            Object result = null;
            String invokedName = method.getName();
            // The name is checked again inside the try. On a match the result is the target;
            // otherwise it stays null. Any failure is reported and returns null.
            if (invokedName.hashCode() == 1622498214 && invokedName.equals(identityMethodName)) {
               result = target;
            }

            return result;
         } catch (Throwable e) {
            BridgeBase.report(e, StringFog.decrypt("", ""), true, StringFog.decrypt("", "") + method.getName());
            return null;
         }
      }

      try {
         // The interceptor sees the proxy, the method and the raw arguments before the target
         // does. If it fails, the report includes the target's text (or a fallback when there is
         // no target) and the method name, and the call goes on.
         this.interceptor.intercept(proxy, method, args);
      } catch (Throwable e) {
         BridgeBase.report(e, StringFog.decrypt("", ""), true, StringFog.decrypt("", "") + (target != null ? target.toString() : StringFog.decrypt("", "")) + StringFog.decrypt("", "") + method.getName());
      }

      if (target != null) {
         // Any exception thrown by the target reaches the caller wrapped in
         // InvocationTargetException, which this method declares and does not unwrap.
         return method.invoke(target, args);
      }

      // With no target, methods declared outside Object do nothing and return null.
      if (!Object.class.equals(method.getDeclaringClass())) {
         return null;
      }

      // Object methods run on this handler, with proxy arguments replaced by their handlers.
      if (args != null) {
         try {
            ArrayList unwrapped = new ArrayList();
            int length = args.length;

            for(int i = 0; i < length; ++i) {
               Object arg = args[i];
               if (Proxy.isProxyClass(arg.getClass())) {
                  unwrapped.add(Proxy.getInvocationHandler(arg));
               } else {
                  unwrapped.add(arg);
               }
            }

            args = unwrapped.toArray();
         } catch (Throwable e) {
            BridgeBase.report(e, StringFog.decrypt("", ""), true, StringFog.decrypt("", ""));
         }
      }

      // The Object method runs against this handler. For example, proxy.equals(proxy) becomes
      // handler.equals(handler) after the argument swap above, so it returns true under identity
      // equality.
      return method.invoke(this, args);
   }
}
