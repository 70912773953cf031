/*
 * Represents a named script function parsed from JSON. At construction its parameter keys are
 * interned into an array and its body is compiled once. A compile failure is reported rather than
 * thrown, which leaves schema null. Nodes chain through parent, and getDepth derives a cached
 * depth from that chain for use in error positions. resolve binds call arguments to keys by
 * position, wraps them in a new BridgeContext and runs the compiled body.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ScriptNode {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    /**
     * A value of -1 means the depth is not computed yet; getDepth fills it in lazily.
     */
    public int depth = -1;
    public final ScriptContext context;
    public final ScriptBody schema;
    public final String name;
    public final ScriptNode parent;
    public final String[] keys;

    public ScriptNode(ScriptContext context, String name, JSONObject json, ScriptNode parent) {
        String s;
        this.context = context;
        String internedName = StringInterner.intern(name);
        this.name = internedName;
        this.parent = parent;

        // Keys whose interned value is null are skipped, so keys can be shorter than the JSON
        // array.
        JSONArray keysArr = json.optJSONArray(StringFog.decrypt("", ""));
        ArrayList internedKeys = new ArrayList();

        if (keysArr != null) {
            for (int i = 0; i < keysArr.length(); i++) {
                s = StringInterner.intern(keysArr.optString(i));
                if (s != null) {
                    internedKeys.add(s);
                }
            }
        }
        String[] keysList = new String[internedKeys.size()];
        internedKeys.toArray(keysList);
        this.keys = keysList;

        String namespace = context.namespace;
        String source = context.source;
        ScriptBody parsedSchema = null;
        try {
            // A ScriptException is reported with a position made from the depth and the exception
            // code. Any other Throwable goes to ErrorReporter. In both cases schema stays null.
            parsedSchema = ReflectionBase.compile(namespace, name, json.optString(StringFog.decrypt("", "")));
        } catch (ScriptException ex) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringFog.decrypt("", ""));
            sb.append(this.name);
            sb.append(StringFog.decrypt("", ""));
            // This is an int sum appended as one number; for example, depth 3 and code 2 append 5.
            sb.append(getDepth() + ex.code);
            sb.append(StringFog.decrypt("", ""));
            sb.append(ex.getMessage());
            String errorMsg = sb.toString();
            int depth = getDepth();
            CallSite callInfo = new CallSite(namespace, source, name, depth);
            new ScriptError(errorMsg, callInfo, ex).report(namespace);
        } catch (Throwable t) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringFog.decrypt("", ""));
            sb2.append(this.name);
            sb2.append(StringFog.decrypt("", ""));
            sb2.append(t.getMessage());
            String errorMsg2 = sb2.toString();
            int depth2 = getDepth();
            CallSite callInfo2 = new CallSite(namespace, source, name, depth2);
            ErrorReporter.report(namespace, errorMsg2, t, new ScriptError(errorMsg2, callInfo2, null));
        }
        this.schema = parsedSchema;
    }

    /**
     * A root node has depth 1. A child adds its parent's depth, the parent body's nesting depth
     * (or 1 when the parent has no body) and 1. For example, under a root whose body nests 2 deep,
     * the child gets 1 + 2 + 1 = 4. The first call recurses up the whole parent chain.
     */
    public final int getDepth() {
        if (this.depth == -1) {
            ScriptNode parent = this.parent;
            if (parent == null) {
                this.depth = 1;
            } else {
                int parentDepth = parent.getDepth();
                ScriptBody parentSchema = parent.schema;
                this.depth = parentDepth + (parentSchema != null ? parentSchema.nestingDepth() : 1) + 1;
            }
        }
        return this.depth;
    }

    public final ScriptValue resolve(BridgeContext ctx, BridgeContext inherited, EventDispatcher dispatcher, List params) {
        List internedKeys = Arrays.asList(this.keys);
        HashMap paramMap = null;

        // A count mismatch is reported but does not stop the call: paramMap stays null and the
        // body still runs.
        if (params.size() != internedKeys.size()) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.name);
            sb.append(StringFog.decrypt("", ""));
            sb.append(internedKeys.size());
            sb.append(StringFog.decrypt("", ""));
            sb.append(params.size());
            ErrorReporter.report(dispatcher.getLogPrefix(), sb.toString(), null, null);
        } else {
            HashMap resolvedParams = new HashMap();
            // Arguments bind by position, so the i-th argument goes under the i-th key. When a key
            // repeats, the later argument wins.
            for (int i = 0; i < params.size(); i++) {
                resolvedParams.put((String) internedKeys.get(i), params.get(i));
            }
            paramMap = resolvedParams;
        }

        // The last argument is true only when no inherited context is given.
        BridgeContext childContext = new BridgeContext(paramMap, inherited, this, ctx, inherited == null);
        Executable schema = this.schema;

        if (schema != null) {
            return schema.execute(childContext, dispatcher);
        }

        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringFog.decrypt("", ""));
        sb2.append(this.name);
        new ScriptError(dispatcher, childContext, ReflectionBase.concat(sb2, "", ""), null).report(dispatcher.getLogPrefix());
        return null;
    }

    public final ScriptValue resolveWith(BridgeContext ctx, EventDispatcher dispatcher, List params) {
        // Uses the enclosing context of ctx as the inherited context.
        return resolve(ctx, ctx.enclosing, dispatcher, params);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringFog.decrypt("", ""));

        com.mbridge.msdk.advanced.manager.e_2.x(this.name, "", "", builder);

        String delimiter = StringFog.decrypt("", "");
        if (delimiter == null) {
            throw new NullPointerException("delimiter");
        }

        StringBuilder keysStr = new StringBuilder();
        // The delimiter goes only between keys, and an empty key array adds nothing.
        if (keys.length > 0) {
            keysStr.append((CharSequence) keys[0]);
            for (int i = 1; i < keys.length; i++) {
                keysStr.append((CharSequence) delimiter).append((CharSequence) keys[i]);
            }
        }
        builder.append(keysStr.toString());

        builder.append(StringFog.decrypt("", ""));

        ScriptBody schema = this.schema;
        // When no body compiled, a fixed placeholder string is appended in its place.
        builder.append(schema != null ? schema.toString() : StringFog.decrypt("", ""));

        return builder.toString();
    }
}
