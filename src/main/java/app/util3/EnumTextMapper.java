/*
 * Builds lookup tables between enum constants and their text values from a list of pairs, filled
 * once in the constructor and exposed as public final fields. Separately, a static helper turns a
 * list of weekday abbreviations into a comma-separated string of day numbers.
 */
package app.util3;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the constants of an {@code Enum} to and from their text values.
 *
 * @param  <EnumType>  Any Enum class.
 */
public final class EnumTextMapper<EnumType extends Enum<EnumType>> {
	public final HashMap<String, String> textToLabel;
	public final EnumMap<EnumType, String> enumToText;
	public final HashMap<String, EnumType> textToEnum;
	public final Class<EnumType> enumClass;

	/**
	 * The enum class is read from the first pair, so an empty list makes get(0) throw. A later
	 * pair with the same text or constant overwrites the earlier entry.
	 */
	public EnumTextMapper(List<PairValue<EnumType, String>> list) {
		this.enumClass = (Class<EnumType>) ((Enum) list.get(0).first).getClass();
		this.enumToText = new EnumMap<>(this.enumClass);
		this.textToEnum = new HashMap<>();
		this.textToLabel = new HashMap<>();

		for (PairValue<EnumType, String> pair : list) {
			this.textToEnum.containsKey(pair.second);
			this.enumToText.containsKey(pair.first);
			this.textToEnum.put(pair.second, pair.first);
			// This table keys on the text's string form and stores the constant's toString value.
			this.textToLabel.put(pair.second.toString(), pair.first.toString());
			this.enumToText.put(pair.first, pair.second);
		}

		if (this.enumClass != null) {
			for (EnumType constant : this.enumClass.getEnumConstants()) {
				if (!this.enumToText.containsKey(constant)) {
					constant.toString();
				}
			}
		}
	}

	// Turns a list of weekday abbreviations into day numbers, Sunday being 1.
	public static String toWeekdayNumbers(List list) {
		// The list's toString form is parsed, e.g. [Mo, We]. Lists naming Daily, Monthly or Every,
		// and single-day lists with no comma, all give an empty string.
		String text = list.toString();
		if (text.toString().contains("Daily")) {
			text = "";
		} else if (text.contains("Monthly")) {
			text = "";
		} else if (text.contains("Every")) {
			text = "";
		} else if (!text.contains(",") && text.contains("Mo")) {
			text = "";
		} else if (!text.contains(",") && text.contains("Tu")) {
			text = "";
		} else if (!text.contains(",") && text.contains("We")) {
			text = "";
		} else if (!text.contains(",") && text.contains("Th")) {
			text = "";
		} else if (!text.contains(",") && text.contains("Fr")) {
			text = "";
		} else if (!text.contains(",") && text.contains("Sa")) {
			text = "";
		} else if (!text.contains(",") && text.contains("Su")) {
			text = "";
		} else {
			if (text.contains(",")) {
				StringBuilder numbers = new StringBuilder();

				// Tracing [Mo, We]: the parts [Mo and " We]" append 2, then 4, giving 2,4, before
				// trimming. A part holding several abbreviations appends each of their numbers.
				for (String part : text.split(",")) {
					if (part.contains("Mo")) {
						numbers.append("2,");
					}

					if (part.contains("Tu")) {
						numbers.append("3,");
					}

					if (part.contains("We")) {
						numbers.append("4,");
					}

					if (part.contains("Th")) {
						numbers.append("5,");
					}

					if (part.contains("Fr")) {
						numbers.append("6,");
					}

					if (part.contains("Sa")) {
						numbers.append("7,");
					}

					if (part.contains("Su")) {
						numbers.append("1,");
					}
				}
				String result = numbers.toString().replace("[", "").replace("]", "");
				// Removes the trailing comma, so 2,4, becomes 2,4. The result stays empty when no
				// part matched.
				if (result.length() > 0) {
					result = result.substring(0, result.length() - 1);
				}

				text = result;
			} else {
				text = "";
			}
		}
		return text;
	}
}
