/*
 * Expression node for a named call. execute evaluates every argument expression in order, then
 * dispatches the values by name. A reserved name is reported as an error and yields a null result.
 * Any other name is looked up in the context, then in the session's scripts, then in the
 * dispatcher's function table. equals and hashCode compare the interned name and the argument
 * expressions.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;

public class CallExpr extends TaskFactory {
   public static final String NO_NAME = StringFog.decrypt("", "");
   public final String name;
   public final TaskFactory[] args;

   public CallExpr(String name, ArrayList args) {
      super();
      // Interning lets names from repeated parses share one String instance, though comparisons
      // below still use equals.
      this.name = StringInterner.intern(name);
      this.args = new TaskFactory[args.size()];
      // Copies the list's elements into an array of exactly the same size, so later changes to the
      // list do not affect this node.
      args.toArray(this.args);
   }

   // Resolves the call through the context, then the session's scripts, then the native functions.
   @Override
   public TaskResult execute(BridgeContext context, EventDispatcher scope) {
      ArrayList values = new ArrayList();
      TaskFactory[] argList = this.args;
      int count = argList.length;

      TaskResult result;
      // Arguments are evaluated left to right before any name lookup, so their side effects happen
      // even on the reserved-name error path.
      for(int i = 0; i < count; ++i) {
         result = argList[i].evaluate(context, scope);
         values.add(result.value);
      }

      String name = this.name;
      if (name.equals(NO_NAME)) {
         // Requires at least one argument, whose value is appended to the logged message; with
         // none, values.get(0) throws IndexOutOfBoundsException.
         ErrorReporter.report(StringFog.decrypt("", ""), scope.getLogPrefix() + StringFog.decrypt("", "") + values.get(0), null, null);
         return new TaskResult((Object)null);
      }

      ScriptNode script = null;
      try {
         // A name bound to something other than a ScriptNode fails the cast, and any lookup
         // exception is caught, so the name is treated as unbound.
         script = (ScriptNode)context.lookup(name);
      } catch (Exception e) {
         // an unknown name falls through to the session's scripts
      }

      if (script != null) {
         // Only the value of the script's result is kept, wrapped in a new TaskResult; a null
         // result becomes a null value.
         TaskResult scriptResult = script.resolve(context, context.rootContext, scope, values);
         if (scriptResult != null) {
            result = new TaskResult(scriptResult.value);
         } else {
            result = new TaskResult((Object)null);
         }
         return result;
      }

      ScriptNode sessionScript = scope.session.findScript(name);
      if (sessionScript != null) {
         TaskResult sessionResult = sessionScript.resolve(context, context.rootContext, scope, values);
         if (sessionResult == null) {
            return new TaskResult((Object)null);
         }
         // Unlike the context path, the session script's own result object is returned, with its
         // success flag cleared.
         sessionResult.success = false;
         return sessionResult;
      }

      String functionName = this.name;
      AdAdapterHelper helper = scope.helper;
      // Last resort: the function table gets the evaluated values together with the helper and the
      // context.
      Object value = scope.functions.invoke(scope, functionName, values, helper, context);
      return new TaskResult(value);
   }

   public String describe(Object[] values) {
      StringBuilder builder = new StringBuilder();
      builder.append(this.name);
      builder.append(StringFog.decrypt("", ""));
      builder.append(TaskFactory.formatArgs(values));
      return BridgeBase.join(builder, "", "");
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!super.equals(other)) {
         return false;
      } else {
         CallExpr call = (CallExpr)other;
         String ownName = this.name;
         String otherName = call.name;
         if (ownName.equals(otherName)) {
            TaskFactory[] ownArgs = this.args;
            TaskFactory[] otherArgs = call.args;
            return Arrays.equals(ownArgs, otherArgs);
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      String name = this.name;
      int hash;
      if (name != null) {
         hash = name.hashCode();
      } else {
         hash = 0;
      }

      // The name hash is multiplied by 31 and the argument hash added, e.g. a name hash of 2 and
      // an argument hash of 5 give 2*31+5 = 67.
      int result = hash * 31;
      TaskFactory[] args = this.args;
      if (args != null) {
         result = result + Arrays.hashCode(args);
      }

      return result;
   }

   @Override
   public String toString() {
      // Passes the argument expressions themselves to describe, so they are rendered after the
      // name.
      return this.describe(this.args);
   }
}
