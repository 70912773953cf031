package app.mediation;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import common.ThreadLocalCache;
import layout.node.LogFormatter;

public abstract class ExpressionTokenizer {

	static {
		StringFog.decrypt("", "");
	}

	public static final Pattern NUMBER_PATTERN = Pattern.compile(StringFog.decrypt("", ""));
	public static final Pattern STRING_PATTERN = Pattern.compile(StringFog.decrypt("", ""));
	public static final Pattern CHAR_PATTERN = Pattern.compile(StringFog.decrypt("", ""));
	public static final Pattern VARIABLE_PATTERN = Pattern.compile(StringFog.decrypt("", ""));
	public static final Pattern ARGUMENT_PATTERN = Pattern.compile(StringFog.decrypt("", ""));
	public static final Pattern DECIMAL_PATTERN =
		Pattern.compile(StringFog.decrypt("", ""));
	public static final ThreadLocalCache matcherCache = new ThreadLocalCache(3);
	public static volatile boolean useCache;

	public static String findAt(Pattern pattern2, String expression, int startIndex) {
		Matcher matcher;
		if (useCache) {
			Map<Pattern, Matcher> map = (Map<Pattern, Matcher>) matcherCache.get();
			Matcher cached = map.get(pattern2);
			if (cached == null) {
				cached = pattern2.matcher("");
				map.put(pattern2, cached);
			}

			cached.reset(expression);
			matcher = cached;
		} else {
			matcher = pattern2.matcher(expression);
		}

		matcher.region(startIndex, expression.length());
		return matcher.find() ? expression.substring(matcher.start(), matcher.end()) : null;
	}

	public static ArrayList tokenize(String TAG, String location, String expression) {
		TokenFactory tokenProvider;
		synchronized(TokenFactory.class) {
			tokenProvider = TokenFactory.instance;
			if (tokenProvider == null) {
				tokenProvider = new TokenFactory();
				TokenFactory.instance = tokenProvider;
			}
		}

		ArrayList tokens = new ArrayList();
		int i = 0;
		while (i < expression.length()) {
			char c = expression.charAt(i);
			char nextChar;
			if (i + 1 < expression.length()) {
				nextChar = expression.charAt(i + 1);
			} else {
				nextChar = '\u0000';
			}

			switch(c) {
			case '\n':
				i++;
				continue;
			case '%':
			case '(':
			case ')':
			case '*':
			case ',':
			case '.':
			case '/':
			case ':':
			case ';':
			case '?':
			case '[':
			case ']':
			case '{':
			case '}':
				// Single-character token, shared instance when the factory is preallocated
				tokens.add(!tokenProvider.preallocated ? new Token(TokenType.OPERATOR, String.valueOf(c)) : tokenProvider.charTokens[c]);
				i++;
				continue;
			case '+':
			case '-':
				if (nextChar == c) {
					tokens.add(tokenProvider.pair(c, nextChar));
					i += 2;
				} else {
					tokens.add(!tokenProvider.preallocated ? new Token(TokenType.OPERATOR, String.valueOf(c)) : tokenProvider.charTokens[c]);
					i++;
				}
				continue;
			case '!':
			case '<':
			case '=':
			case '>':
				if (nextChar != '=') {
					tokens.add(!tokenProvider.preallocated ? new Token(TokenType.OPERATOR, String.valueOf(c)) : tokenProvider.charTokens[c]);
					i++;
				} else {
					tokens.add(tokenProvider.pair(c, nextChar));
					i += 2;
				}
				continue;
			case '\'': {
				String literal = findAt(CHAR_PATTERN, expression, i);
				if (literal == null) {
					ErrorLogger.logError(LogFormatter.format("", "", TAG), MessageBuilder.build("", "", location,
							new StringBuilder().append(StringFog.decrypt("", "")).append(i)), null, null);
					i++;
					continue;
				}

				String content = literal.substring(1, literal.length() - 1);
				Token token;
				// A single character becomes its character code
				if (content.length() == 1) {
					String code = String.valueOf((int) content.charAt(0));
					synchronized(tokenProvider) {
						token = tokenProvider.obtain(tokenProvider.numberCache, TokenType.INTEGER, code);
					}
				} else {
					synchronized(tokenProvider) {
						token = tokenProvider.obtain(tokenProvider.stringCache, TokenType.STRING, content);
					}
				}
				tokens.add(token);
				i += content.length() + 2;
				continue;
			}
			case '"': {
				String literal = findAt(STRING_PATTERN, expression, i);
				if (literal == null) {
					ErrorLogger.logError(LogFormatter.format("", "", TAG), MessageBuilder.build("", "", location,
							new StringBuilder().append(StringFog.decrypt("", "")).append(i)), null, null);
					i++;
					continue;
				}

				String content = literal.substring(1, literal.length() - 1);
				Token token;
				synchronized(tokenProvider) {
					token = tokenProvider.obtain(tokenProvider.stringCache, TokenType.STRING, content);
				}
				tokens.add(token);
				i += content.length() + 2;
				continue;
			}
			case '&':
			case '|':
				if (nextChar == c) {
					tokens.add(tokenProvider.pair(c, nextChar));
					i += 2;
					continue;
				}
				// a single '&' or '|' is handled like any other character
			default:
				if (Character.isWhitespace(c)) {
					i++;
					continue;
				}

				String word = findAt(NUMBER_PATTERN, expression, i);
				if (!TextUtils.isEmpty(word)) {
					int currentIndex = i + word.length();
					if (currentIndex < expression.length() && expression.charAt(currentIndex) == '.') {
						String path = findAt(DECIMAL_PATTERN, expression, i);
						if (!TextUtils.isEmpty(path)) {
							tokens.add(new Token(TokenType.MEMBER_PATH, path));
							i += path.length();
							continue;
						}
					}

					Token token;
					synchronized(tokenProvider) {
						if (!tokenProvider.preallocated) {
							token = new Token(!TokenFactory.FIRST_CONSTANT.equals(word) && !TokenFactory.SECOND_CONSTANT.equals(word)
									? TokenFactory.KEYWORDS.contains(word) ? TokenType.KEYWORD : TokenType.IDENTIFIER
									: TokenType.CONSTANT, word);
						} else {
							token = tokenProvider.obtain(tokenProvider.wordCache, TokenType.IDENTIFIER, word);
						}
					}
					tokens.add(token);
					i += word.length();
					continue;
				}

				String variable = findAt(VARIABLE_PATTERN, expression, i);
				if (!TextUtils.isEmpty(variable)) {
					Token token;
					synchronized(tokenProvider) {
						token = tokenProvider.obtain(tokenProvider.numberCache, TokenType.REAL, variable);
					}
					tokens.add(token);
					i += variable.length();
					continue;
				}

				String argument = findAt(ARGUMENT_PATTERN, expression, i);
				if (!TextUtils.isEmpty(argument)) {
					Token token;
					synchronized(tokenProvider) {
						token = tokenProvider.obtain(tokenProvider.numberCache, TokenType.INTEGER, argument);
					}
					tokens.add(token);
					i += argument.length();
					continue;
				}

				ErrorLogger.logError(LogFormatter.format("", "", TAG), MessageBuilder.build("", "", location,
						new StringBuilder().append(StringFog.decrypt("", "")).append(c)
						.append(StringFog.decrypt("", "")).append(i)), null, null);
				i++;
				continue;
			}
		}

		return tokens;
	}
}
