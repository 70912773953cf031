/*
 * Parses a list of Token objects into trees of ResolverBase expressions and Statement nodes by
 * recursive descent, with one instance holding the read position (tokenPos), a counter used in
 * error reports (column) and the current block depth (nestDepth). Expressions descend through
 * parseConditional, parseLogical, parseRelational, parseAdditive, parseMultiplicative,
 * parsePostfix and parsePrimary, each binary level parsing its operand from the level below and
 * recursing into itself for the right operand, so chains nest to the right. parseStatement
 * dispatches on the first token of a statement and reuses parseBlock, parseList, parseCall and the
 * expression levels. Every node built with new passes through internExpression or internStatement,
 * which share equal nodes through two static maps common to all instances. Mismatches are reported
 * by throwing ExpressionException, mostly through expectToken and fail.
 */
package app.mediation;

import android.util.Pair;

import com.ironsource.adqualitysdk.sdk.StringFog;

import common.DelegateAction;
import layout.node.LogFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Recursive-descent parser that turns a token list into interned expression and statement nodes.
 */
public final class ExpressionParser {
    /**
     * Keyword and symbol strings assigned once in the static block; parseStatement and
     * parsePrimary compare token text against them with equals after a hashCode switch, so each
     * such switch's case label must equal the hashCode of the field it tests, or that keyword
     * silently falls to the -1 branch and is never recognized.
     */
    public static final String conditionalKeyword;
    public static final String alternativeKeyword;
    public static final String countedLoopKeyword;
    public static final String conditionLoopKeyword;
    public static final String resultKeyword;
    public static final String firstJumpKeyword;
    public static final String secondJumpKeyword;
    public static final String blockOpenToken;
    public static final String guardedBlockKeyword;
    public static final String handlerKeyword;
    public static final String emptyValueKeyword;
    public static final String receiverKeyword;
    public static final String declarationKeyword;
    /**
     * Interning table for expression nodes, keyed by the node itself, so nodes that compare equal
     * under their own equals and hashCode resolve to one shared instance; it is static, so all
     * parser instances fill the same map, and nothing here removes entries.
     */
    public static final HashMap exprCache;
    /**
     * Same interning scheme as exprCache, for statement nodes.
     */
    public static final HashMap stmtCache;
    /**
     * Index of the next token to read in the list passed to the parse methods; nextToken advances
     * it, and the parsers step it back by one whenever they read a token that turns out not to
     * belong to them. None of these methods reset it to zero.
     */
    public int tokenPos = 0;
    /**
     * Counter passed into every ExpressionException; parseBlock increments it once per statement
     * it reads and once when it closes, so it counts block statements rather than characters.
     */
    public int column = 0;
    /**
     * Current block nesting depth: parseBlock raises it on entry and lowers it on exit, and the
     * value is stored in each BlockStatement and IfStatement. Being a byte, it wraps to -128 past
     * 127 nested blocks.
     */
    public byte nestDepth = 0;

    static {
        StringFog.decrypt("", "");
        conditionalKeyword = StringFog.decrypt("", "");
        alternativeKeyword = StringFog.decrypt("", "");
        countedLoopKeyword = StringFog.decrypt("", "");
        conditionLoopKeyword = StringFog.decrypt("", "");
        resultKeyword = StringFog.decrypt("", "");
        firstJumpKeyword = StringFog.decrypt("", "");
        secondJumpKeyword = StringFog.decrypt("", "");
        blockOpenToken = StringFog.decrypt("", "");
        guardedBlockKeyword = StringFog.decrypt("", "");
        handlerKeyword = StringFog.decrypt("", "");
        emptyValueKeyword = StringFog.decrypt("", "");
        receiverKeyword = StringFog.decrypt("", "");
        declarationKeyword = StringFog.decrypt("", "");
        exprCache = new HashMap();
        stmtCache = new HashMap();
    }

    /**
     * Returns the cached statement equal to the argument if one exists, otherwise stores the
     * argument as its own key and value and returns it, so later equal statements come back as
     * this first instance.
     */
    public static Statement internStatement(Statement statement) {
        Statement existingStatement = (Statement) stmtCache.get(statement);
        if (existingStatement == null) {
            stmtCache.put(statement, statement);
            return statement;
        } else {
            return existingStatement;
        }
    }

    /**
     * Expression counterpart of internStatement over exprCache; callers must use the returned
     * node, which may be an earlier equal instance rather than the one just built.
     */
    public static ResolverBase internExpression(ResolverBase expression) {
        ResolverBase existingExpression = (ResolverBase) exprCache.get(expression);
        if (existingExpression == null) {
            exprCache.put(expression, expression);
            return expression;
        } else {
            return existingExpression;
        }
    }

    /**
     * Builds an error text from a fixed leading string, the expected text, an optional context
     * part, the actual text appended through TextHelper, and an optional extra part wrapped by
     * LogFormatter.
     */
    public static String formatMessage(String expected, String actual, Object context, String extra) {
        String contextVal = "";
        // A null context leaves contextVal empty, so nothing about the context appears; otherwise
        // the context becomes text through string concatenation, which calls its toString.
        if (context != null) {
            contextVal = StringFog.decrypt("", "") + context;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        sb.append(expected);
        sb.append(contextVal);
        TextHelper.appendTo("", "", actual, sb);

        // A null extra appends an empty string instead of calling LogFormatter.wrap.
        return sb.append(extra != null ? LogFormatter.wrap("", "", extra) : "").toString();
    }

    /**
     * Returns the token at tokenPos without advancing, or null when tokenPos is at or past the
     * end; parseConditional and the alternative check in the if form guard against that by testing
     * tokenPos against the size first.
     */
    public final Token peek(ArrayList tokens) {
        try {
            int idx = tokenPos;
            if (idx < tokens.size()) {
                return (Token) tokens.get(idx);
            }
            return null;
        } catch (Exception e) {
            // Any exception from the list access is rethrown as ExpressionException carrying the
            // current column.
            throw new ExpressionException(
                    StringFog.decrypt("", ""), e, column);
        }
    }

    /**
     * Additive level: parses a multiplicative operand, then reads one token and, if it is one of
     * this level's four operators, either recurses into parseAdditive for the right operand or,
     * for the two postfix forms, wraps the left operand alone. For three operands joined by the
     * first operator the result is LogicalOp(a, LogicalOp(b, c, 1), 1), nested to the right.
     */
    public final ResolverBase parseAdditive(ArrayList tokens) {
        ResolverBase left = parseMultiplicative(tokens);
        ResolverBase result = left;
        // At the end of the list there is no operator to read, and the operand is returned as it
        // is.
        if (tokenPos < tokens.size()) {
            String op = nextToken(tokens).text;
            byte opCode = -1;
            // The hashCode switch only preselects a candidate; equals confirms it, and any other
            // token leaves opCode at -1.
            switch ((op).hashCode()) {
                case 43:
                    if (op.equals(StringFog.decrypt("", "")))
                        opCode = 0;
                    break;
                case 45:
                    if (op.equals(StringFog.decrypt("", "")))
                        opCode = 1;
                    break;
                case 1376:
                    if (op.equals(StringFog.decrypt("", "")))
                        opCode = 2;
                    break;
                case 1440:
                    if (op.equals(StringFog.decrypt("", "")))
                        opCode = 3;
                    break;
            }

            switch (opCode) {
                case 0:
                    ResolverBase oper = parseAdditive(tokens);
                    result = internExpression(new LogicalOp(result, oper, 1));
                    break;
                case 1:
                    oper = parseAdditive(tokens);
                    result = internExpression(new BinaryOp(result, oper, 2));
                    break;
                case 2:
                    // The two postfix forms consume no further tokens and cast the left operand to
                    // NameResolver, so they apply only when the operand parsed as a plain name;
                    // any other operand type makes the cast throw ClassCastException.
                    result = internExpression(new DecrementTarget((NameResolver) left));
                    break;
                case 3:
                    result = internExpression(new IncrementTarget((NameResolver) left));
                    break;
                default:
                    // Not an operator of this level: step back so the caller sees the token again,
                    // for example a closing token or an operator of a lower level.
                    tokenPos--;
                    break;
            }
        }

        return result;
    }

    /**
     * Lowest binary level, called from parseConditional: parses a relational operand and, on
     * either of its two operators, recurses into parseLogical for the right side, building
     * LogicalOp with kind 0 or 2; any other token is put back.
     */
    public final ResolverBase parseLogical(ArrayList tokens) {
        ResolverBase left = parseRelational(tokens);
        ResolverBase result = left;
        if (tokenPos < tokens.size()) {
            String op = nextToken(tokens).text;
            byte opCode;
            switch ((op).hashCode()) {
                case 1216:
                    if (op.equals(StringFog.decrypt("", "")))
                        opCode = 0;
                    else
                        opCode = -1;
                    break;
                case 3968:
                    if (op.equals(StringFog.decrypt("", "")))
                        opCode = 1;
                    else
                        opCode = -1;
                    break;
                default:
                    opCode = -1;
                    break;
            }

            ResolverBase oper;
            switch (opCode) {
                case 0:
                    oper = parseLogical(tokens);
                    result = internExpression(new LogicalOp(result, oper, 0));
                    break;
                case 1:
                    oper = parseLogical(tokens);
                    result = internExpression(new LogicalOp(result, oper, 2));
                    break;
                default:
                    tokenPos--;
                    break;
            }
        }

        return result;
    }

    /**
     * Postfix level: after a primary, keeps consuming member-access and index suffixes in a loop,
     * so each new node wraps the result built so far and a chain of suffixes nests from the left.
     */
    public final ResolverBase parsePostfix(ArrayList tokens) {
        ResolverBase res = parsePrimary(tokens);

        while (tokenPos < tokens.size()) {
            String op = nextToken(tokens).text;
            byte opCode;
            switch ((op).hashCode()) {
                case 46:
                    if (op.equals(StringFog.decrypt("", "")))
                        opCode = 0;
                    else
                        opCode = -1;
                    break;
                case 91:
                    if (op.equals(StringFog.decrypt("", "")))
                        opCode = 1;
                    else
                        opCode = -1;
                    break;
                default:
                    opCode = -1;
                    break;
            }

            switch (opCode) {
                case 0:
                    // parseCall reads the member name that follows and returns either a
                    // MemberAccess or a CallExpr.
                    res = parseCall(res, tokens);
                    break;
                case 1:
                    // An index is a full conditional expression and must be followed by the
                    // closing token checked next, with the index node as error context.
                    ResolverBase index = parseConditional(tokens);
                    expectToken(nextToken(tokens),
                            StringFog.decrypt("", ""),
                            index,
                            StringFog.decrypt("", ""));
                    Token nextTok = nextToken(tokens);
                    // If the token after the closing one matches, the rest is parsed as the
                    // assigned value and an IndexAssign is built; the loop then goes on reading
                    // suffixes after the value.
                    if (nextTok.text.equals(StringFog.decrypt("", ""))) {
                        ResolverBase value = parseConditional(tokens);
                        res = internExpression(new IndexAssign(res, index, value));
                        continue;
                    }

                    // Otherwise the token just read is put back and a plain IndexAccess is built.
                    tokenPos--;
                    res = internExpression(new IndexAccess(res, index));
                    break;
                default:
                    // First token that is not a suffix: put it back and return the chain built so
                    // far.
                    tokenPos--;
                    return res;
            }
        }

        return res;
    }

    /**
     * Multiplicative level: parses a postfix operand and, on one of three operators, recurses into
     * itself for the right side, building BinaryOp with kind 0, 3 or 1; the kind numbers are
     * shared with the BinaryOp nodes of parseAdditive and of unary minus in parsePrimary.
     */
    public final ResolverBase parseMultiplicative(ArrayList tokens) {
        ResolverBase left = parsePostfix(tokens);
        ResolverBase result = left;
        if (tokenPos < tokens.size()) {
            String op = nextToken(tokens).text;
            byte opCode;
            switch ((op).hashCode()) {
                case 37:
                    if (op.equals(StringFog.decrypt("", "")))
                        opCode = 2;
                    else
                        opCode = -1;
                    break;
                case 42:
                    if (op.equals(StringFog.decrypt("", "")))
                        opCode = 0;
                    else
                        opCode = -1;
                    break;
                case 47:
                    if (op.equals(StringFog.decrypt("", "")))
                        opCode = 1;
                    else
                        opCode = -1;
                    break;
                default:
                    opCode = -1;
                    break;
            }

            ResolverBase oper;
            switch (opCode) {
                case 0:
                    oper = parseMultiplicative(tokens);
                    result = internExpression(new BinaryOp(result, oper, 0));
                    break;
                case 1:
                    oper = parseMultiplicative(tokens);
                    result = internExpression(new BinaryOp(result, oper, 3));
                    break;
                case 2:
                    oper = parseMultiplicative(tokens);
                    result = internExpression(new BinaryOp(result, oper, 1));
                    break;
                default:
                    tokenPos--;
            }
        }

        return result;
    }

    public final ResolverBase parseConditional(ArrayList tokens) {
        ResolverBase condition = parseLogical(tokens);
        // Entry point for a full expression: a logical expression, optionally followed by the
        // ternary marker token; the size check comes first so a list that ends here returns the
        // condition instead of reading text from a null peek.
        return (tokenPos < tokens.size() && peek(tokens).text.equals(StringFog.decrypt("", ""))) ?
                parseTernaryExpression(tokens, condition) : condition;
    }

    /**
     * Skips the marker that was only peeked, then parses the middle branch, the separator token
     * and the last branch, each a full conditional, so a further ternary after the separator
     * becomes the last branch of this one.
     */
    private ResolverBase parseTernaryExpression(ArrayList tokens, ResolverBase condition) {
        tokenPos++;

        ResolverBase left = parseConditional(tokens);
        expectToken(nextToken(tokens),
                StringFog.decrypt("", ""),
                left,
                StringFog.decrypt("", ""));
        ResolverBase right = parseConditional(tokens);
        return internExpression(new TernaryExpr(condition, left, right));
    }

    /**
     * Lowest level: consumes one token and builds a leaf or a bracketed form depending on its
     * TokenType, returning the interned node.
     */
    public final ResolverBase parsePrimary(ArrayList tokens) {
        Token token = nextToken(tokens);
        if (token.type == TokenType.IDENTIFIER) {
            final String name = token.text;
            // An identifier always consumes the following token to decide its form, so an
            // identifier that is the last token makes nextToken throw rather than yielding a name.
            final String next = nextToken(tokens).text;

            byte nextType;
            switch (next.hashCode()) {
                case 40:
                    if (next.equals(StringFog.decrypt("", "")))
                        nextType = 1;
                    else
                        nextType = -1;
                    break;
                case 61:
                    if (next.equals(StringFog.decrypt("", "")))
                        nextType = 0;
                    else
                        nextType = -1;
                    break;
                default:
                    nextType = -1;
            }

            switch (nextType) {
                case 0:
                    // Assignment: the right side is a full conditional, so chained assignments
                    // nest to the right.
                    NameResolver left = (NameResolver) internExpression(new NameResolver(name));
                    ResolverBase expr2 = parseConditional(tokens);
                    return internExpression(new Assignment(left, expr2));
                case 1:
                    // Function call: arguments are read by parseList up to the closing token with
                    // ParseItem(this, 0) as item parser, the same one used for array elements and
                    // for call arguments in parseCall.
                    ArrayList args = parseList(tokens,
                            StringFog.decrypt("", ""),
                            new ParseItem(this, 0));
                    return internExpression(new FunctionCall(name, args));
                default:
                    // Plain name: the look-ahead token is put back.
                    tokenPos--;
                    return internExpression(new NameResolver(name));
            }
        }

        if (token.type == TokenType.STRING
                || token.type == TokenType.INTEGER
                || token.type == TokenType.DECIMAL
                || token.type == TokenType.BOOLEAN) {
            // Integers try int first and fall back to long: 3000000000 exceeds the int maximum
            // 2147483647, so parseInt throws and it becomes a Literal of kind 2.
            if (token.type == TokenType.INTEGER) {
                try {
                    return internExpression(new Literal(Integer.parseInt(token.text), 1));
                } catch (Exception ignored) {
                    try {
                        return internExpression(new Literal(Long.parseLong(token.text), 2));
                    } catch (Exception ignored2) {}
                }
            } else if (token.type == TokenType.DECIMAL) {
                // Decimal text goes through Double.parseDouble with no fallback, so text it cannot
                // parse throws NumberFormatException out of this method.
                return internExpression(new Literal(Double.parseDouble(token.text), 3));
            } else {
                if (token.type == TokenType.BOOLEAN) {
                    return internExpression(new Literal(Boolean.parseBoolean(token.text), 0));
                }
            }

            // Strings and integers too large for a long end up here
            return internExpression(new Literal(StringLiterals.unescape(token.text), 4));
        }

        if (token.type == TokenType.REFERENCE) {
            // A REFERENCE token becomes a SuffixClassResolver over its raw text.
            return internExpression(new SuffixClassResolver(token.text));
        }

        if (token.type == TokenType.KEYWORD) {
            final String tokenTxt = token.text;

            byte keywordType;
            // Only the emptyValueKeyword and receiverKeyword texts are handled; any other KEYWORD
            // token leaves keywordType at -1 and the method returns null without consuming more.
            switch (tokenTxt.hashCode()) {
                case 3392903:
                    if (tokenTxt.equals(emptyValueKeyword)) {
                        keywordType = 0;
                        break;
                    }

                    keywordType = -1;
                    break;
                case 109801339:
                    if (tokenTxt.equals(receiverKeyword)) {
                        keywordType = 1;
                        break;
                    }

                    keywordType = -1;
                    break;
                default:
                    keywordType = -1;
            }

            ResolverBase keywordResult = null;
            switch (keywordType) {
                case 0:
                    // Takes the class lock before reading the shared instance
                    synchronized (EmptyResolver.class) {}
                    // The shared EmptyResolver.INSTANCE is returned directly and is not passed
                    // through internExpression.
                    keywordResult = EmptyResolver.INSTANCE;
                    break;
                case 1:
                    // The receiver keyword must be followed by the expected token, after which
                    // parseCall reads a member name and optional arguments on a NameResolver named
                    // by receiverKeyword itself.
                    expectToken(nextToken(tokens), StringFog.decrypt("", ""), token, StringFog.decrypt("", ""));
                    keywordResult = parseCall(internExpression(new NameResolver(receiverKeyword)), tokens);
                    break;
            }
            return keywordResult;
        }

        // Tokens of any remaining type are rejected here; fail always throws, so the return null
        // after it is not reached.
        if (token.type != TokenType.SYMBOL) {
            fail(StringFog.decrypt("", "") + token);
            return null;
        }

        final String symbol = token.text;

        byte symbolType;
        switch (symbol.hashCode()) {
            case 33:
                if (symbol.equals(StringFog.decrypt("", ""))) {
                    symbolType = 3;
                    break;
                }

                symbolType = -1;
                break;
            case 40:
                if (symbol.equals(StringFog.decrypt("", ""))) {
                    symbolType = 0;
                    break;
                }

                symbolType = -1;
                break;
            case 45:
                if (symbol.equals(StringFog.decrypt("", ""))) {
                    symbolType = 4;
                    break;
                }

                symbolType = -1;
                break;
            case 91:
                if (symbol.equals(StringFog.decrypt("", ""))) {
                    symbolType = 1;
                    break;
                }

                symbolType = -1;
                break;
            case 123:
                if (symbol.equals(blockOpenToken)) {
                    symbolType = 2;
                    break;
                }

                symbolType = -1;
                break;
            default:
                symbolType = -1;
        }

        switch (symbolType) {
            case 0:
                // Grouped expression: the inner conditional is wrapped in Grouping, and the
                // closing token must follow.
                ResolverBase grouped = internExpression(new Grouping(parseConditional(tokens)));
                expectToken(nextToken(tokens), StringFog.decrypt("", ""), grouped, StringFog.decrypt("", ""));
                return grouped;
            case 1:
                // Array literal: elements are read by parseList up to its closing token; a list
                // that closes at once gives an empty ArrayLiteral.
                ArrayList elements = parseList(tokens, StringFog.decrypt("", ""), new ParseItem(this, 0));
                return internExpression(new ArrayLiteral(elements));
            case 2:
                // Object literal: ParseItem(this, 1) returns Pair entries whose first is the key
                // and second the value; putting them into a HashMap means a repeated key keeps
                // only its last value, and entry order is not kept.
                HashMap map = new HashMap();

                for (Pair pair : (ArrayList<Pair>) parseList(tokens, StringFog.decrypt("", ""), new ParseItem(this, 1))) {
                    map.put((String) pair.first, (ResolverBase) pair.second);
                }

                return internExpression(new ObjectLiteral(map));
            case 3:
                // The operand is a postfix expression, so this prefix operator binds tighter than
                // any binary operator.
                ResolverBase operand = parsePostfix(tokens);
                return internExpression(new UnaryExpr(operand));
            case 4:
                // Negation is built as BinaryOp(Literal 0, operand, 2), kind 2 being the one
                // parseAdditive uses for its second operator; for operand 5 the tree is
                // BinaryOp(0, 5, 2).
                Integer zeroValue = 0;
                ResolverBase zero = internExpression(new Literal(zeroValue, 1));
                ResolverBase negated = parsePostfix(tokens);
                return internExpression(new BinaryOp(zero, negated, 2));
            default:
                // Unknown symbol: fail throws, so the null is not returned.
                fail(StringFog.decrypt("", "") + token.text);
                return null;
        }
    }

    /**
     * Reads the first token of a statement and dispatches on it; a token that matches no statement
     * form is put back and parsed as an expression followed by a terminator token.
     */
    public final Statement parseStatement(ArrayList tokens) {
        String token = nextToken(tokens).text;

        byte statementType;
        switch (token.hashCode()) {
            case -934396624:
                if (token.equals(resultKeyword)) {
                    statementType = 4;
                    break;
                }

                statementType = -1;
                break;
            case -567202649:
                if (token.equals(secondJumpKeyword)) {
                    statementType = 6;
                    break;
                }

                statementType = -1;
                break;
            case 59:
                if (token.equals(StringFog.decrypt("", ""))) {
                    statementType = 0;
                    break;
                }

                statementType = -1;
                break;
            case 123:
                if (token.equals(blockOpenToken)) {
                    statementType = 7;
                    break;
                }

                statementType = -1;
                break;
            case 3357:
                if (token.equals(conditionalKeyword)) {
                    statementType = 1;
                    break;
                }

                statementType = -1;
                break;
            case 101577:
                if (token.equals(countedLoopKeyword)) {
                    statementType = 2;
                    break;
                }

                statementType = -1;
                break;
            case 113101617:
                if (token.equals(conditionLoopKeyword)) {
                    statementType = 3;
                    break;
                }

                statementType = -1;
                break;
            case 115131:
                if (token.equals(guardedBlockKeyword)) {
                    statementType = 8;
                    break;
                }

                statementType = -1;
                break;
            case 116519:
                if (token.equals(declarationKeyword)) {
                    statementType = 9;
                    break;
                }

                statementType = -1;
                break;
            case 94001407:
                if (token.equals(firstJumpKeyword)) {
                    statementType = 5;
                    break;
                }

                statementType = -1;
                break;
            default:
                statementType = -1;
        }

        switch (statementType) {
            case 0:
                // A lone terminator gives an ExpressionStatement with a null expression.
                return internStatement(new ExpressionStatement(null));
            case 1: {
                // If form: opening token, condition, closing token, then one statement as the
                // first branch.
                this.expect(StringFog.decrypt("", ""), StringFog.decrypt("", ""), tokens);
                ResolverBase condition = this.parseConditional(tokens);
                this.expectToken(nextToken(tokens), StringFog.decrypt("", ""), condition, StringFog.decrypt("", ""));
                Statement trueStmt = this.parseStatement(tokens);
                Statement elseStmt = null;
                // The alternative keyword is taken only right after the first branch, and a nested
                // parseStatement call checks first, so an alternative after nested ifs attaches to
                // the innermost one.
                if (this.tokenPos < tokens.size() && peek(tokens).text.equals(alternativeKeyword)) {
                    ++this.tokenPos;
                    elseStmt = this.parseStatement(tokens);
                }

                // nestDepth here is the depth of the enclosing block, since parseBlock has already
                // raised it for the block being read.
                return internStatement(new IfStatement(condition, trueStmt, elseStmt, this.nestDepth));
            }
            case 2: {
                // Counted loop: after the opening token come three clauses; the first and third
                // may be empty, and an empty clause is detected by peeking its terminator and
                // skipping it.
                this.expect(StringFog.decrypt("", ""), StringFog.decrypt("", ""), tokens);
                String clauseSeparator = StringFog.decrypt("", "");
                ResolverBase initOp;
                if (!peek(tokens).text.equals(clauseSeparator)) {
                    initOp = this.parseConditional(tokens);
                    this.expectToken(this.nextToken(tokens), clauseSeparator, initOp, LogFormatter.wrap("", "", clauseSeparator));
                } else {
                    initOp = null;
                    ++this.tokenPos;
                }

                // The middle clause is always parsed as an expression, so it cannot be empty the
                // way the other two can.
                ResolverBase condition = this.parseConditional(tokens);
                this.expectToken(this.nextToken(tokens), StringFog.decrypt("", ""), condition, StringFog.decrypt("", ""));
                String updateTerminator = StringFog.decrypt("", "");
                ResolverBase iterateOp = null;
                if (!this.peek(tokens).text.equals(updateTerminator)) {
                    iterateOp = this.parseConditional(tokens);
                    this.expectToken(this.nextToken(tokens), updateTerminator, iterateOp, LogFormatter.wrap("", "", updateTerminator));
                } else {
                    ++this.tokenPos;
                }

                // The body statement is parsed last, as the final constructor argument, after all
                // three clauses.
                return internStatement(new ForStatement(initOp, condition, iterateOp, this.parseStatement(tokens)));
            }
            case 3: {
                // Condition loop: opening token, condition, closing token, body statement.
                this.expect(StringFog.decrypt("", ""), StringFog.decrypt("", ""), tokens);
                ResolverBase condition = this.parseConditional(tokens);
                this.expect(StringFog.decrypt("", ""), StringFog.decrypt("", ""), tokens);
                return internStatement(new WhileStatement(condition, this.parseStatement(tokens)));
            }
            case 4: {
                Statement returnStmt;
                // If the next token already matches, the statement carries no value; either way
                // the terminator is consumed and checked afterwards, with the statement as error
                // context.
                if (this.peek(tokens).text.equals(StringFog.decrypt("", ""))) {
                    returnStmt = internStatement(new ReturnStatement(null));
                } else {
                    returnStmt = internStatement(new ReturnStatement(this.parseConditional(tokens)));
                }

                this.expectToken(this.nextToken(tokens), StringFog.decrypt("", ""), returnStmt, StringFog.decrypt("", ""));
                return returnStmt;
            }
            case 5:
                // Both jump forms consume one more expected token and carry only a kind, 0 or 1.
                this.expect(StringFog.decrypt("", ""), StringFog.decrypt("", ""), tokens);
                return internStatement(new JumpStatement(0));
            case 6:
                this.expect(StringFog.decrypt("", ""), StringFog.decrypt("", ""), tokens);
                return internStatement(new JumpStatement(1));
            case 7:
                // The opening token was consumed as this statement's first token, which is what
                // parseBlock expects.
                return this.parseBlock(tokens);
            case 8: {
                // Guarded form: a block, the handler keyword, an opening token, an identifier for
                // the name, a closing token and a second block; each block's opening token is
                // consumed through expect before parseBlock runs.
                this.expect(blockOpenToken, StringFog.decrypt("", ""), tokens);
                BlockStatement blockStmt = this.parseBlock(tokens);
                this.expect(handlerKeyword, StringFog.decrypt("", ""), tokens);
                this.expect(StringFog.decrypt("", ""), StringFog.decrypt("", ""), tokens);
                Token nameToken = this.nextToken(tokens);
                TokenType idToken = TokenType.IDENTIFIER;
                String endStmt = StringFog.decrypt("", "");
                // A non-identifier name is reported with the expected and actual token types and
                // the first block as context; fail throws, so the NameResolver below is only built
                // for identifiers.
                if (!nameToken.type.equals(idToken)) {
                    this.fail(formatMessage(idToken.toString(), nameToken.type.toString(), blockStmt, endStmt));
                }

                NameResolver name = (NameResolver) internExpression(new NameResolver(nameToken.text));
                this.expect(StringFog.decrypt("", ""), StringFog.decrypt("", ""), tokens);
                this.expect(blockOpenToken, StringFog.decrypt("", ""), tokens);
                BlockStatement handlerStmt = this.parseBlock(tokens);
                // The first block, the handler block and the name are stored in ForEachStatement
                // in that order.
                return internStatement(new ForEachStatement(blockStmt, handlerStmt, name));
            }
            case 9: {
                // Declaration form: parseList reads separated items with DelegateAction(this, 11)
                // as item parser up to its end token.
                ArrayList vars = this.parseList(tokens, StringFog.decrypt("", ""), new DelegateAction(this, 11));
                return internStatement(new VarStatement(vars));
            }
            default: {
                // Fall-through: the first token is put back so it becomes the start of the
                // expression.
                --this.tokenPos;
                ResolverBase expression = this.parseConditional(tokens);
                this.expectToken(this.nextToken(tokens), StringFog.decrypt("", ""), expression, StringFog.decrypt("", ""));
                return internStatement(new ExpressionStatement(expression));
            }
        }
    }

    /**
     * Comparison level, below additive: six operators, two building EqualityOp (kinds 1 and 0) and
     * four building RelationalOp (kinds 3, 2, 0 and 1), all at one precedence and recursing into
     * parseRelational for the right side.
     */
    public final ResolverBase parseRelational(ArrayList tokens) {
        ResolverBase left = parseAdditive(tokens);
        ResolverBase result = left;
        if (tokenPos < tokens.size()) {
            String op = nextToken(tokens).text;
            byte opCode;
            switch ((op).hashCode()) {
                case 60:
                    if (op.equals(StringFog.decrypt("", "")))
                        opCode = 2;
                    else
                        opCode = -1;
                    break;
                case 62:
                    if (op.equals(StringFog.decrypt("", "")))
                        opCode = 3;
                    else
                        opCode = -1;
                    break;
                case 1084:
                    if (op.equals(StringFog.decrypt("", "")))
                        opCode = 1;
                    else
                        opCode = -1;
                    break;
                case 1921:
                    if (op.equals(StringFog.decrypt("", "")))
                        opCode = 4;
                    else
                        opCode = -1;
                    break;
                case 1952:
                    if (op.equals(StringFog.decrypt("", "")))
                        opCode = 0;
                    else
                        opCode = -1;
                    break;
                case 1983:
                    if (op.equals(StringFog.decrypt("", "")))
                        opCode = 5;
                    else
                        opCode = -1;
                    break;
                default:
                    opCode = -1;
            }

            ResolverBase oper;
            switch (opCode) {
                case 0:
                    oper = parseRelational(tokens);
                    result = internExpression(new EqualityOp(result, oper, 1));
                    break;
                case 1:
                    oper = parseRelational(tokens);
                    result = internExpression(new EqualityOp(result, oper, 0));
                    break;
                case 2:
                    oper = parseRelational(tokens);
                    result = internExpression(new RelationalOp(result, oper, 3));
                    break;
                case 3:
                    oper = parseRelational(tokens);
                    result = internExpression(new RelationalOp(result, oper, 2));
                    break;
                case 4:
                    oper = parseRelational(tokens);
                    result = internExpression(new RelationalOp(result, oper, 0));
                    break;
                case 5:
                    oper = parseRelational(tokens);
                    result = internExpression(new RelationalOp(result, oper, 1));
                    break;
                default:
                    tokenPos--;
            }
        }

        return result;
    }

    /**
     * Returns the token at tokenPos and advances past it. Past the end the throw sits inside the
     * try, so the catch wraps it as the cause of a second ExpressionException; callers always
     * receive an ExpressionException with the current column.
     */
    public final Token nextToken(List tokens) {
        try {
            if (this.tokenPos < tokens.size()) {
                return (Token) tokens.get(this.tokenPos++);
            } else {
                throw new ExpressionException(StringFog.decrypt("", ""), null, this.column);
            }
        } catch (Exception exception) {
            throw new ExpressionException(StringFog.decrypt("", ""), exception, this.column);
        }
    }

    /**
     * Reads statements until the peeked token matches the closing text, then consumes that closing
     * token; the caller must already have consumed the opening token. The statement list and the
     * depth it was entered at go into the interned BlockStatement.
     */
    public final BlockStatement parseBlock(ArrayList tokens) {
        ArrayList stmts = new ArrayList();
        // depth holds the raised value, so a block entered while nestDepth is 0 records 1.
        byte depth = ++this.nestDepth;
        Token token = this.peek(tokens);

        while (!token.text.equals(StringFog.decrypt("", ""))) {
            ++this.column;
            Statement stmt = this.parseStatement(tokens);
            stmts.add(stmt);
            token = this.peek(tokens);
        }

        // Skips the closing token that the loop only peeked at.
        ++this.tokenPos;
        ++this.column;
        --this.nestDepth;
        return (BlockStatement) internStatement(new BlockStatement(stmts, depth));
    }

    /**
     * Reads the member name after a suffix token and decides among a member access, a call, and a
     * call with a leading list.
     */
    public final ResolverBase parseCall(ResolverBase target, ArrayList tokens) {
        Token name = this.nextToken(tokens);
        // A name that is not an IDENTIFIER is rejected by throwing directly, with the token's text
        // form in the message.
        if (name.type != TokenType.IDENTIFIER) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringFog.decrypt("", ""));
            sb.append(name);
            throw new ExpressionException(sb.toString(), null, this.column);
        } else {
            ArrayList leadingArgs;
            Token token = this.nextToken(tokens);
            // On the first matching token a leading list is read with ListItemParseAction(this,
            // 17) and a closing token is checked; that checked token then stands where the opening
            // token stands in the other branch, since the argument list is read right after it.
            if (token.text.equals(StringFog.decrypt("", ""))) {
                leadingArgs = this.parseList(tokens, StringFog.decrypt("", ""), new ListItemParseAction(this, 17));
                String closing = StringFog.decrypt("", "");
                String hint = StringFog.decrypt("", "");
                this.expectToken(this.nextToken(tokens), closing, leadingArgs, hint);
            } else {
                String opening = StringFog.decrypt("", "");
                // Neither token: put it back and treat the suffix as a member access without a
                // call.
                if (!token.text.equals(opening)) {
                    --this.tokenPos;
                    return internExpression(new MemberAccess(target, name.text));
                }

                leadingArgs = null;
            }

            // Both call forms end with an argument list read by ParseItem(this, 0); leadingArgs is
            // null when there was no leading list.
            ArrayList args = this.parseList(tokens, StringFog.decrypt("", ""), new ParseItem(this, 0));
            return internExpression(new CallExpr(target, name.text, leadingArgs, args));
        }
    }

    /**
     * Reads items split by one fixed separator until endToken, checking the first token for a list
     * that is empty at once. For items a and b, it parses a, reads the separator, parses b, and
     * the stopping token must then equal endToken. A separator directly before endToken hands
     * endToken to the item parser. The end token is consumed in both cases.
     */
    public final ArrayList parseList(ArrayList tokens, String endToken, ParseAction action) {
        ArrayList result = new ArrayList();
        Token token = this.nextToken(tokens);
        if (!token.text.equals(endToken)) {
            // The first token belongs to the first item, so step back before parsing it.
            --this.tokenPos;
            result.add(action.parse(tokens));
            for (token = this.nextToken(tokens); token.text.equals(StringFog.decrypt("", "")); token = this.nextToken(tokens)) {
                result.add(action.parse(tokens));
            }
            StringBuilder sb = new StringBuilder();
            TextHelper.appendTo("", "", endToken, sb);
            // The token that stopped the loop must be endToken; the list parsed so far is the
            // error context.
            this.expectToken(token, endToken, result, TextHelper.build("", "", sb));
        }
        return result;
    }

    /**
     * Consumes nothing itself: compares a token already read with the expected text and on
     * mismatch throws via fail, with a message built from the expected text, the actual text and
     * the optional context and extra parts.
     */
    public final void expectToken(Token token, String expected, Object context, String extra) {
        if (!token.text.equals(expected)) {
            StringBuilder sb = new StringBuilder();
            TextHelper.appendTo("", "", expected, sb);
            String expectedMessage = TextHelper.build("", "", sb);

            String actualMessage = TextHelper.build("", "",
                    new StringBuilder().append(StringFog.decrypt("", "")).append(token.text));

            this.fail(formatMessage(expectedMessage, actualMessage, context, extra));
        }
    }

    /**
     * Always throws, tagging the error with the current column; code after a fail call is never
     * reached.
     */
    public final void fail(String error) {
        throw new ExpressionException(error, null, this.column);
    }

    /**
     * Consumes one token and checks it without error context; used for the fixed tokens inside
     * statement forms.
     */
    public final void expect(String expectedToken, String errorMessage, ArrayList tokens) {
        expectToken(this.nextToken(tokens), expectedToken, null, errorMessage);
    }
}
