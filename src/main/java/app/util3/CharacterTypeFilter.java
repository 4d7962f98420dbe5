package app.util3;

import android.text.InputFilter;
import android.text.Spanned;

public final class CharacterTypeFilter implements InputFilter {
	// Cuts the input at the first non-spacing mark, surrogate or other symbol character.
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned arg3, int arg4, int arg5) {
		// Returning null keeps the input as typed. A cut keeps only the characters before the
		// first rejected one.
		int i = start;
		if (start < end) {
			do {
				int type = Character.getType(source.charAt(i));
				if (type != 6 && type != 19 && type != 28) {
					int i1 = i + 1;
					if (i1 == end) {
						return null;
					}
					i = i1;
				} else {
					return source.subSequence(start, i);
				}
			} while (true);
		} else {
			return null;
		}
	}
}
