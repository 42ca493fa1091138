// Stand-in for the app's pattern text decoder. The real decoder is not part of the sources and
// none is written: decode() hands back a copy of the text it is given and decodes nothing.
package com.braletro.cpppatternprogramsfree;

public class PatternTextDecoder {
    public char[] decode(int a, int b, char[] text, int c) {
        return text.clone();
    }
}
