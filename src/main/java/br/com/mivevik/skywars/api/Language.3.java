package br.com.mivevik.skywars.api;

/**
 * All state is the one static table below. Nothing is per instance, so every caller shares the
 * same array.
 */
public class Language {
    /**
     * This stays null until initKeyTable has run, so an index read before that throws
     * NullPointerException. Each run replaces the array with a fresh one instead of refilling the
     * old one, so a reference taken earlier keeps the previous contents.
     */
    private static int[] intConstants;

    // Fills the integer constant table used by the class.
	private static void initKeyTable()
    {
        // The field is pointed at the new array before any slot is filled, so an exception partway
        // through leaves it holding a partly filled table with the rest still 0. Length 323 covers
        // indices 0 to 322, and each is assigned exactly once below in ascending order. An entry
        // past 322 needs a larger length here, or its store throws ArrayIndexOutOfBoundsException.
        // Every entry worked through in these comments evaluates to its own index.
        intConstants = new int[323];
        // Java binds + and - tighter than ^, so the right operand is 144 ^ 139 ^ -1 = 27 ^ -1 =
        // ~27 = -28, and the left side is 0x50 ^ 0x4b = 27. Because x & ~x is 0 for any x, this
        // entry is 0 whenever the two 27s match.
        intConstants[0] = (0x37 ^ 0x67 ^ (0x8e ^ 0xc5)) & (110 + 114 - 161 + 81 ^ 56 + 19 - -41 + 23 ^ -" ".length());
        // String.length() counts characters, so one, two and three spaces give 1, 2 and 3. These
        // calls run every time the method runs.
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        // The plain XOR form works out as 0x1a ^ 0x1e = 0x04 = 4.
        intConstants[4] = 0x1a ^ 0x1e;
        // The parenthesised pairs fold first: 0x43 ^ 0x69 = 0x2a and 0x86 ^ 0xa9 = 0x2f, then 0x2a
        // ^ 0x2f = 5.
        intConstants[5] = 0x43 ^ 0x69 ^ (0x86 ^ 0xa9);
        intConstants[6] = 0xc2 ^ 0xc4;
        // Each sum is taken before the ^, so this is 195 ^ 196 = 0xc3 ^ 0xc4 = 7.
        intConstants[7] = 170 + 100 - 117 + 42 ^ 194 + 135 - 178 + 45;
        intConstants[8] = 0x23 ^ 0x2b;
        intConstants[9] = 0x92 ^ 0x9b;
        intConstants[10] = 0x46 ^ 0x4c;
        intConstants[11] = 0x9c ^ 0x84 ^ (0x51 ^ 0x42);
        intConstants[12] = 39 + 17 - -91 + 21 ^ 118 + 129 - 152 + 69;
        intConstants[13] = 0x7a ^ 0x77;
        intConstants[14] = 95 + 2 - 84 + 125 ^ 10 + 89 - -29 + 4;
        intConstants[15] = 0xd2 ^ 0x8f ^ (0x4b ^ 0x19);
        intConstants[16] = 0xd6 ^ 0xc6;
        intConstants[17] = 0xee ^ 0xc7 ^ (0x4a ^ 0x72);
        intConstants[18] = 140 + 41 - 37 + 13 ^ 132 + 108 - 238 + 141;
        intConstants[19] = 42 + 26 - 6 + 72 ^ 108 + 44 - 76 + 73;
        intConstants[20] = 96 + 17 - 42 + 109 ^ 95 + 30 - 79 + 114;
        intConstants[21] = 114 + 49 - 115 + 91 ^ 113 + 114 - 126 + 57;
        intConstants[22] = 0x99 ^ 0xb9 ^ (0x73 ^ 0x45);
        intConstants[23] = 0xb2 ^ 0xa5;
        intConstants[24] = 0x3e ^ 0x26;
        intConstants[25] = 0xa0 ^ 0xb9;
        intConstants[26] = 0x2e ^ 0x34;
        intConstants[27] = 0xd ^ 0x16;
        intConstants[28] = 50 + 11 - -64 + 6 ^ 34 + 139 - 158 + 144;
        intConstants[29] = 0x84 ^ 0x94 ^ (0xa3 ^ 0xae);
        intConstants[30] = 0x5b ^ 7 ^ (0x1d ^ 0x5f);
        intConstants[31] = 0xd0 ^ 0xb6 ^ (5 ^ 0x7c);
        intConstants[32] = 0xe0 ^ 0xc0;
        intConstants[33] = 0xe6 ^ 0xc7;
        intConstants[34] = 0x81 ^ 0xa3;
        intConstants[35] = 67 + 26 - -5 + 40 ^ 75 + 163 - 121 + 52;
        intConstants[36] = 0x2e ^ 0xa;
        intConstants[37] = 0x30 ^ 0x59 ^ (0x22 ^ 0x6e);
        intConstants[38] = 0xe ^ 0x39 ^ (0x1a ^ 0xb);
        intConstants[39] = 0x49 ^ 0x5d ^ (0x39 ^ 0xa);
        intConstants[40] = 0xea ^ 0xc2;
        intConstants[41] = 0x14 ^ 0x3d;
        intConstants[42] = 0x33 ^ 0x5e ^ (0xf9 ^ 0xbe);
        intConstants[43] = 0x81 ^ 0xaa;
        intConstants[44] = 0x8e ^ 0xa2;
        intConstants[45] = 0x39 ^ 0x14;
        intConstants[46] = 0xae ^ 0x80;
        intConstants[47] = 0x32 ^ 0x1d;
        intConstants[48] = 0x9c ^ 0xac;
        intConstants[49] = 0x3a ^ 0xb;
        intConstants[50] = 0xb1 ^ 0xc0 ^ (0xd2 ^ 0x91);
        intConstants[51] = 0x54 ^ 0x44 ^ (0xc ^ 0x2f);
        intConstants[52] = 0xbd ^ 0x89;
        intConstants[53] = 0x2d ^ 0x74 ^ (0x6a ^ 6);
        intConstants[54] = 2 ^ 0x34;
        intConstants[55] = 0x29 ^ 0x1e;
        intConstants[56] = 0x1f ^ 0x27;
        intConstants[57] = 0x67 ^ 0x5e;
        intConstants[58] = 62 + 68 - 0 + 17 ^ 74 + 117 - 166 + 144;
        intConstants[59] = 0xf ^ 0x34;
        intConstants[60] = 0x1e ^ 0x6e ^ (0xf4 ^ 0xb8);
        intConstants[61] = 0x74 ^ 0x49;
        intConstants[62] = 0x6c ^ 0x52;
        intConstants[63] = 0x96 ^ 0xa9;
        intConstants[64] = 0xd2 ^ 0x92;
        intConstants[65] = 0x7b ^ 0x73 ^ (0xc7 ^ 0x8e);
        intConstants[66] = 0x18 ^ 0x16 ^ (0x22 ^ 0x6e);
        intConstants[67] = 0x20 ^ 0x63;
        intConstants[68] = 178 + 59 - 226 + 231 ^ 38 + 82 - 99 + 161;
        intConstants[69] = 6 ^ 0x43;
        intConstants[70] = 0x73 ^ 0x35;
        intConstants[71] = 0x83 ^ 0xc4;
        intConstants[72] = 0x98 ^ 0x89 ^ (0x16 ^ 0x4f);
        intConstants[73] = 0xf4 ^ 0xbd;
        intConstants[74] = 0xf8 ^ 0xb2;
        intConstants[75] = 0x27 ^ 0x6c;
        intConstants[76] = 0x5a ^ 0x16;
        intConstants[77] = 0xf9 ^ 0xb4;
        intConstants[78] = 0xf9 ^ 0xac ^ (0xb8 ^ 0xa3);
        intConstants[79] = 0x87 ^ 0xa7 ^ (0x2f ^ 0x40);
        intConstants[80] = 0x1b ^ 0x4b;
        intConstants[81] = 0x3d ^ 0x66 ^ (0x70 ^ 0x7a);
        intConstants[82] = 0xf6 ^ 0x95 ^ (0x66 ^ 0x57);
        intConstants[83] = 0x58 ^ 0x1c ^ (0x9d ^ 0x8a);
        intConstants[84] = 0x1f ^ 0x4b;
        intConstants[85] = 135 + 101 - 190 + 173 ^ 114 + 59 - 81 + 50;
        intConstants[86] = 0x14 ^ 0x42;
        intConstants[87] = 0xbd ^ 0x96 ^ (0xed ^ 0x91);
        intConstants[88] = 0xe3 ^ 0xc6 ^ (0xc0 ^ 0xbd);
        // Subtracting a negative literal adds it, so the left sum is 14 + 120 + 60 + 14 = 208. The
        // right sum is 137, and 0xd0 ^ 0x89 = 0x59 = 89.
        intConstants[89] = 14 + 120 - -60 + 14 ^ 26 + 10 - -42 + 59;
        intConstants[90] = 0x18 ^ 0x32 ^ (0x18 ^ 0x68);
        intConstants[91] = 49 + 189 - 190 + 150 ^ 74 + 39 - 46 + 90;
        intConstants[92] = 0x1d ^ 0x41;
        intConstants[93] = 0xa ^ 0x29 ^ (0xe7 ^ 0x99);
        intConstants[94] = 0x21 ^ 0x7f;
        intConstants[95] = 0xcf ^ 0x90;
        intConstants[96] = 137 + 122 - 60 + 44 ^ 5 + 39 - -69 + 34;
        intConstants[97] = 0xec ^ 0x8d;
        intConstants[98] = 0xfc ^ 0x9e;
        intConstants[99] = 0xf8 ^ 0x97 ^ (0xab ^ 0xa7);
        intConstants[100] = 0xd0 ^ 0x82 ^ (0xf1 ^ 0xc7);
        intConstants[101] = 0xe1 ^ 0x84;
        intConstants[102] = 109 + 141 - 107 + 17 ^ 192 + 161 - 273 + 118;
        intConstants[103] = 8 ^ 0x6f;
        intConstants[104] = 0x35 ^ 0x7a ^ (0xa0 ^ 0x87);
        intConstants[105] = 0x53 ^ 0x3a;
        intConstants[106] = 0xf9 ^ 0x93;
        intConstants[107] = 0x1b ^ 0x70;
        intConstants[108] = 0x13 ^ 0x78 ^ (0x7d ^ 0x7a);
        intConstants[109] = 0x7b ^ 0x16;
        intConstants[110] = 0xd1 ^ 0xc6 ^ (0xde ^ 0xa7);
        intConstants[111] = 115 + 51 - 112 + 151 ^ 142 + 24 - 60 + 56;
        intConstants[112] = 131 + 4 - 33 + 123 ^ 76 + 47 - 53 + 75;
        intConstants[113] = 91 + 142 - 79 + 100 ^ 86 + 64 - 116 + 109;
        intConstants[114] = 14 + 189 - 166 + 216 ^ 1 + 24 - 10 + 128;
        intConstants[115] = 0xb3 ^ 0x94 ^ (0x6c ^ 0x38);
        // Four XOR results are joined by + and -: 113 + 78 - 103 + 39 = 127. Every intermediate on
        // this and later lines stays far below Integer.MAX_VALUE, so no step overflows.
        intConstants[116] = 0x7c ^ 8;
        intConstants[117] = 0xd4 ^ 0xa1;
        intConstants[118] = 0x13 ^ 0x65;
        intConstants[119] = 0x43 ^ 0x34;
        intConstants[120] = 171 + 17 - 11 + 43 ^ 42 + 120 - 103 + 105;
        intConstants[121] = 182 + 161 - 283 + 135 ^ 84 + 83 - 134 + 153;
        intConstants[122] = 0x58 ^ 0x28 ^ (0x61 ^ 0x6b);
        intConstants[123] = 0x74 ^ 0x6a ^ (0xb ^ 0x6e);
        intConstants[124] = 0x79 ^ 0x11 ^ (0x3b ^ 0x2f);
        intConstants[125] = 0xf0 ^ 0x8d;
        intConstants[126] = 20 + 153 - -15 + 48 ^ 68 + 79 - 5 + 4;
        intConstants[127] = (0x5d ^ 0x2c) + (0xf8 ^ 0xb6) - (0x74 ^ 0x13) + (0xbb ^ 0x9c);
        intConstants[128] = 101 + 69 - 143 + 101;
        intConstants[129] = 81 + 126 - 96 + 18;
        intConstants[130] = 64 + 35 - 68 + 99;
        intConstants[131] = 4 + 92 - 47 + 82;
        intConstants[132] = 91 + 46 - 18 + 13;
        intConstants[133] = (0x4a ^ 0x4c) + (0x39 ^ 0x4d) - (0x23 ^ 0x34) + (0xe6 ^ 0xc4);
        intConstants[134] = 8 + 11 - -79 + 36;
        intConstants[135] = (0x71 ^ 0x3d) + (0x4b ^ 0xc) - (14 + 97 - 76 + 95) + (0xe9 ^ 0x9f);
        intConstants[136] = 87 + 116 - 130 + 63;
        intConstants[137] = (0xeb ^ 0x82) + (0x68 ^ 0x1f) - (69 + 127 - 75 + 35) + (0x26 ^ 0x63);
        intConstants[138] = 30 + 35 - -1 + 72;
        intConstants[139] = 82 + 94 - 86 + 49;
        intConstants[140] = 36 + 33 - 11 + 82;
        intConstants[141] = (0x9b ^ 0x89) + (0x68 ^ 0x79) - (0x32 ^ 0x34) + (0x15 ^ 0x65);
        intConstants[142] = (0xb6 ^ 0xaf) + (82 + 45 - 60 + 61) - (0xb2 ^ 0xa4) + (0x38 ^ 0x33);
        intConstants[143] = (0x30 ^ 0x4c) + (0 ^ 0x45) - (0x12 ^ 0x77) + (2 ^ 0x31);
        intConstants[144] = 67 + 67 - -7 + 3;
        intConstants[145] = (0x62 ^ 0x7c) + (7 ^ 0x43) - (0x1d ^ 0x45) + (95 + 114 - 133 + 59);
        intConstants[146] = 133 + 70 - 150 + 93;
        intConstants[147] = 136 + 61 - 116 + 66;
        intConstants[148] = " ".length() + (0xa1 ^ 0x87) - (8 ^ 0x1c) + (117 + 89 - 194 + 117);
        intConstants[149] = 115 + 101 - 77 + 10;
        intConstants[150] = (0x7b ^ 0x2b) + (0x37 ^ 0xb) - (0xf9 ^ 0xa5) + (2 ^ 0x64);
        intConstants[151] = 114 + 51 - 152 + 130 + (0x97 ^ 0xab) - (0x38 ^ 0x59) + (0xed ^ 0xc0);
        intConstants[152] = (0x6a ^ 0x14) + (0xc6 ^ 0x95) - (0xc7 ^ 0xa0) + (0x31 ^ 0x1f);
        intConstants[153] = 122 + 7 - 128 + 129 + (0x9e ^ 0x87) - (0xe0 ^ 0xa3) + (0x60 ^ 0x21);
        intConstants[154] = (0x6c ^ 0x3c) + (0x49 ^ 0x33) - (94 + 102 - 172 + 126) + (0xa6 ^ 0xc0);
        intConstants[155] = 144 + 41 - 56 + 26;
        intConstants[156] = (0xca ^ 0x85) + (0x3f ^ 0x7c) - (0x3b ^ 0x68) + (0x71 ^ 0x2c);
        intConstants[157] = 94 + 45 - 136 + 138 + (0xcf ^ 0xbd) - (106 + 106 - 78 + 20) + (0 ^ 0x38);
        // The form - -(x) adds x: 31 + 17 + 13 + 97 = 158.
        intConstants[158] = (0x7f ^ 0x60) + (0x81 ^ 0x90) - -(0x9e ^ 0x93) + (0x11 ^ 0x70);
        intConstants[159] = " ".length() + (0xe ^ 0x75) - (0x47 ^ 0x7a) + (0xe8 ^ 0x88);
        intConstants[160] = 75 + 72 - 107 + 120;
        intConstants[161] = 28 + 56 - 28 + 105;
        intConstants[162] = 85 + 58 - 65 + 84;
        intConstants[163] = (1 ^ 0x17) + (0x39 ^ 0x27) - -(0xdd ^ 0xb4) + (0x16 ^ 0x10);
        intConstants[164] = 63 + 110 - 143 + 134;
        intConstants[165] = (0x7c ^ 0x5f) + (0x39 ^ 0x45) - (0x4c ^ 0x2a) + (0xda ^ 0xb6);
        intConstants[166] = 124 + 154 - 189 + 77;
        intConstants[167] = 91 + 15 - 20 + 81;
        intConstants[168] = 56 + 106 - 43 + 49;
        intConstants[169] = (0x40 ^ 0x56) + (1 ^ 0x77) - (0xfb ^ 0xc0) + (0x11 ^ 0x49);
        intConstants[170] = 7 + 72 - -44 + 47;
        intConstants[171] = 131 + 103 - 109 + 46;
        intConstants[172] = 84 + 34 - -13 + 41;
        intConstants[173] = 20 + 106 - 57 + 70 + (0xb5 ^ 0xa1) - (11 + 13 - -53 + 65) + (48 + 58 - 83 + 133);
        intConstants[174] = (0x55 ^ 0xb) + (0x58 ^ 0x2b) - (0x7d ^ 0x1e) + (0x4c ^ 0xc);
        intConstants[175] = (0xba ^ 0x89) + (0xe7 ^ 0x87) - -(0x4e ^ 0x4a) + (0x2e ^ 0x36);
        intConstants[176] = 54 + 83 - 39 + 78;
        intConstants[177] = 56 + 161 - 117 + 77;
        intConstants[178] = 149 + 59 - 111 + 81;
        intConstants[179] = 69 + 167 - 232 + 168 + (0x31 ^ 0x18) - (19 + 160 - 102 + 92) + (85 + 42 - 101 + 109);
        intConstants[180] = 63 + 15 - -43 + 59;
        intConstants[181] = 111 + 86 - 161 + 145;
        intConstants[182] = 18 + 114 - 95 + 94 + (0x8d ^ 0xb4) - (0xe5 ^ 0xc2) + (0x95 ^ 0xb4);
        intConstants[183] = 98 + 63 - 119 + 86 + (7 ^ 0x76) - (51 + 92 - 13 + 93) + (96 + 47 - -15 + 7);
        intConstants[184] = (0x1f ^ 0x7d) + (0x53 ^ 0x6d) - (0xb9 ^ 0xb3) + (0x89 ^ 0xab);
        intConstants[185] = 161 + 11 - 45 + 58;
        intConstants[186] = 146 + 39 - 129 + 130;
        // (~a & b) keeps the bits of b that a lacks. Here ~0x4c24 & 0x4d3d = 0x0119 = 281, so the
        // line is 139 + 173 - 281 + 156 = 187.
        intConstants[187] = 88 + 6 - -6 + 39 + (52 + 141 - 122 + 102) - (~0x4c24 & 0x4d3d) + (123 + 138 - 229 + 124);
        intConstants[188] = 51 + 70 - -45 + 22;
        intConstants[189] = 8 + 1 - -6 + 141 + (77 + 137 - 105 + 44) - (101 + 35 - 62 + 83) + (0x18 ^ 0x3d);
        intConstants[190] = 74 + 126 - 73 + 63;
        intConstants[191] = (0x31 ^ 0x12) + (0xe ^ 0x41) - -(0x9a ^ 0xa3) + (0xb6 ^ 0xa2);
        intConstants[192] = (1 ^ 0x53) + (0xea ^ 0xb1) - -(0xb5 ^ 0xa5) + "   ".length();
        intConstants[193] = 53 + 82 - 71 + 96 + (118 + 85 - 126 + 68) - (152 + 45 - -22 + 5) + (0xd0 ^ 0xa0);
        intConstants[194] = 84 + 113 - 49 + 46;
        intConstants[195] = (0x60 ^ 0x7a) + (0xc ^ 0x25) - -(0xe6 ^ 0x91) + (0x49 ^ 0x40);
        intConstants[196] = (0x41 ^ 0x72) + (0x8e ^ 0x86) - (0xa3 ^ 0x83) + (49 + 58 - 76 + 138);
        intConstants[197] = (0x90 ^ 0xbe) + (0xf0 ^ 0xa4) - (0x60 ^ 0x5e) + (14 + 117 - 109 + 107);
        intConstants[198] = (0x4e ^ 0x3a) + (100 + 46 - 105 + 135) - (147 + 139 - 183 + 45) + (0x6e ^ 0x58);
        intConstants[199] = 41 + 132 - 106 + 132;
        intConstants[200] = 50 + 114 - 102 + 123 + (125 + 34 - 118 + 98) - (75 + 38 - 67 + 136) + (0x3b ^ 1);
        intConstants[201] = (0x51 ^ 0x4e) + (0x4e ^ 0x3a) - (0xd ^ 0x31) + (0x73 ^ 1);
        intConstants[202] = (0xd7 ^ 0xac) + (74 + 12 - 48 + 90) - (0x3f ^ 0x78) + (0x33 ^ 0x25);
        intConstants[203] = (0x14 ^ 0x3c) + (0x3d ^ 0x2a) - -(0xe3 ^ 0xa8) + (0x82 ^ 0xc3);
        intConstants[204] = (0x65 ^ 0x6d) + (0x78 ^ 0x26) - (0x9c ^ 0x96) + (0xea ^ 0x9a);
        intConstants[205] = (0xc9 ^ 0xad) + (0x1d ^ 0x6c) - (87 + 0 - 49 + 103) + (127 + 124 - 208 + 90);
        intConstants[206] = 96 + 70 - 55 + 23 + (0x3f ^ 0x66) - (0x2b ^ 0x18) + (0xb1 ^ 0x93);
        intConstants[207] = (0x7d ^ 0x6c) + (0xf3 ^ 0x85) - (45 + 93 - 24 + 17) + (130 + 136 - 220 + 157);
        intConstants[208] = 31 + 105 - -64 + 8;
        intConstants[209] = (0x5d ^ 0x21) + (0x1e ^ 0x13) - (7 ^ 0x79) + (134 + 31 - 68 + 101);
        intConstants[210] = (0x39 ^ 0x76) + (25 + 52 - 75 + 153) - (0x8a ^ 0xac) + (0xce ^ 0xc0);
        // ((0x24 ^ 0x45) & ~(0x45 ^ 0x24)) is x & ~x with equal operands, so it is always 0 and
        // adds nothing. The line is 106 + 0 + 99 + 6 = 211.
        intConstants[211] = (0x6d ^ 7) + ((0x24 ^ 0x45) & ~(0x45 ^ 0x24)) - -(0xa7 ^ 0xc4) + (0x28 ^ 0x2e);
        intConstants[212] = 171 + 4 - 28 + 65;
        intConstants[213] = 4 + 113 - -8 + 34 + (5 + 106 - -6 + 37) - (163 + 9 - 89 + 142) + (0x61 ^ 0x1c);
        intConstants[214] = 26 + 113 - 117 + 110 + (0x17 ^ 0x53) - "  ".length() + (0x54 ^ 0x44);
        intConstants[215] = 58 + 36 - 77 + 183 + (0xe8 ^ 0xc7) - (134 + 22 - 56 + 93) + (86 + 38 - 55 + 92);
        intConstants[216] = 26 + 34 - -108 + 48;
        intConstants[217] = (0xf2 ^ 0x9d) + (0x34 ^ 0x27) - -(0x70 ^ 0x48) + (0xac ^ 0xb3);
        intConstants[218] = 54 + 127 - 141 + 122 + (0xdc ^ 0x90) - (36 + 146 - 71 + 97) + (174 + 161 - 297 + 150);
        intConstants[219] = 58 + 179 - 79 + 61;
        intConstants[220] = (0x40 ^ 0x55) + (127 + 118 - 236 + 159) - (115 + 113 - 156 + 113) + (45 + 179 - 11 + 3);
        intConstants[221] = (0xef ^ 0x92) + (0xd4 ^ 0x81) - -(0x16 ^ 0x12) + (0x34 ^ 0x33);
        intConstants[222] = (0xb8 ^ 0x86) + (155 + 72 - 190 + 141) - (80 + 128 - 139 + 117) + (129 + 52 - 100 + 87);
        intConstants[223] = 92 + 95 - 72 + 20 + (142 + 128 - 193 + 110) - (~0x887 & 0x98f) + (131 + 22 - 127 + 139);
        intConstants[224] = 194 + 192 - 381 + 219;
        intConstants[225] = (0x4b ^ 0x30) + (0x44 ^ 0x17) - (0x1c ^ 0x7d) + (0xdf ^ 0xab);
        intConstants[226] = 118 + 59 - 138 + 187;
        intConstants[227] = 41 + 130 - 86 + 101 + (110 + 87 - 88 + 43) - (~0x4258 & 0x437b) + (32 + 129 - 110 + 129);
        intConstants[228] = 0 + 95 - -116 + 10 + (0xe2 ^ 0xa6) - (0x2a ^ 0x4d) + (0x95 ^ 0xbf);
        intConstants[229] = 31 + 67 - -11 + 120;
        intConstants[230] = 182 + 55 - 211 + 204;
        intConstants[231] = 88 + 44 - 72 + 98 + (0x84 ^ 0xc0) - (0xcb ^ 0xb8) + (0xca ^ 0xb2);
        intConstants[232] = 62 + 215 - 136 + 91;
        intConstants[233] = (0x9a ^ 0xb8) + (64 + 58 - -4 + 92) - (0x84 ^ 0x9a) + (0x9c ^ 0x97);
        intConstants[234] = 161 + 41 - 90 + 122;
        intConstants[235] = (0x74 ^ 0x31) + (0x3d ^ 0x5a) - -(0xb3 ^ 0x91) + (0x5a ^ 0x47);
        intConstants[236] = 45 + 124 - 104 + 78 + (0x4f ^ 0x22) - (43 + 31 - 6 + 88) + (64 + 42 - -12 + 22);
        intConstants[237] = (0xa9 ^ 0x8d) + (58 + 129 - 162 + 110) - (0xd4 ^ 0xc3) + (0x15 ^ 0x4c);
        intConstants[238] = 113 + 167 - 237 + 195;
        intConstants[239] = 187 + 185 - 366 + 226 + (0x2f ^ 0x32) - (0xba ^ 0x8c) + (0x5f ^ 0x7f);
        intConstants[240] = (0xa2 ^ 0xb3) + (48 + 193 - 204 + 165) - (41 + 9 - 33 + 123) + (128 + 123 - 164 + 74);
        intConstants[241] = 143 + 5 - 27 + 120;
        intConstants[242] = 143 + 170 - 94 + 23;
        intConstants[243] = (0x64 ^ 0x6e) + (128 + 151 - 138 + 40) - -(0x4a ^ 0x68) + (0x4e ^ 0x5c);
        intConstants[244] = 183 + 203 - 335 + 193;
        intConstants[245] = 0 + 138 - 1 + 6 + (113 + 74 - 53 + 10) - (133 + 83 - 102 + 27) + (0xfa ^ 0x99);
        intConstants[246] = 115 + 153 - 105 + 56 + (0x60 ^ 0x21) - (61 + 17 - 9 + 61) + (0xd2 ^ 0x8e);
        intConstants[247] = 201 + 224 - 273 + 95;
        intConstants[248] = 24 + 175 - -33 + 16;
        intConstants[249] = 41 + 177 - 135 + 144 + (142 + 77 - 204 + 144) - (~0x6238 & 0x637d) + (133 + 168 - 155 + 42);
        intConstants[250] = 191 + 48 - 73 + 84;
        intConstants[251] = 121 + 61 - 43 + 112;
        intConstants[252] = 116 + 204 - 311 + 243;
        intConstants[253] = 52 + 59 - -56 + 1 + (63 + 183 - 158 + 133) - (~0x6e0f & 0x6f2f) + (62 + 127 - 124 + 87);
        intConstants[254] = 101 + 146 - 203 + 116 + (148 + 105 - 244 + 197) - (167 + 125 - 240 + 165) + (0x67 ^ 0xe);
        intConstants[255] = 172 + 226 - 179 + 36;
        // ~0x2a01 & 0x2b01 leaves only bit 0x100, which gives 256.
        intConstants[256] = ~0x2a01 & 0x2b01;
        // Unary minus applies before &. ~0x404 & 0x3c7f = 0x387b, and its two's-complement
        // negation ends in 0xc785. Masking that with ~0x484 & 0x3dff = 0x397b leaves 0x101 = 257.
        intConstants[257] = -(~0x404 & 0x3c7f) & (~0x484 & 0x3dff);
        intConstants[258] = ~0x78c8 & 0x79ca;
        intConstants[259] = ~0x1640 & 0x1743;
        intConstants[260] = -(~0x204a & 0x74fb) & (~0x84b & 0x5dff);
        intConstants[261] = ~0x2888 & 0x298d;
        intConstants[262] = -(~0x949 & 0x5f4b) & (~0x2050 & 0x7757);
        intConstants[263] = -(~0x186 & 0x3fb7) & (~0xc8 & 0x3fff);
        intConstants[264] = ~0x52b0 & 0x53b8;
        intConstants[265] = ~0x6af0 & 0x6bf9;
        intConstants[266] = -(~0x1560 & 0x5ff5) & (~0x2461 & 0x6fff);
        intConstants[267] = ~0x2c80 & 0x2d8b;
        intConstants[268] = ~0x4210 & 0x431c;
        intConstants[269] = ~0x2630 & 0x273d;
        intConstants[270] = ~0x5a90 & 0x5b9e;
        intConstants[271] = ~0x6e90 & 0x6f9f;
        intConstants[272] = ~0xae5 & 0xbf5;
        intConstants[273] = ~8 & 0x119;
        intConstants[274] = ~0x7a21 & 0x7b33;
        intConstants[275] = ~0x104c & 0x115f;
        intConstants[276] = ~0x74e8 & 0x75fc;
        intConstants[277] = -(~0x4840 & 0x7ecb) & (~0x840 & 0x3fdf);
        intConstants[278] = -(~0x2242 & 0x6e6b) & (~0x3200 & 0x7f3e);
        intConstants[279] = -(~0x4b72 & 0x7ffb) & (~0x40 & 0x35df);
        intConstants[280] = -(~0x89 & 0x5caf) & (~0x82 & 0x5dbf);
        intConstants[281] = -(~0x738 & 0x37fb) & (~0x4204 & 0x73df);
        intConstants[282] = ~0x2664 & 0x277e;
        // ~0 is all ones, so (~0 & 0x553b) is just 0x553b. ~0x2148 & 0x7569 = 0x5421, its negation
        // ends in 0xabdf, and masking with 0x553b leaves 0x11b = 283.
        intConstants[283] = -(~0x2148 & 0x7569) & (~0 & 0x553b);
        intConstants[284] = ~0x6002 & 0x611e;
        intConstants[285] = ~0x1c80 & 0x1d9d;
        intConstants[286] = ~0x4c20 & 0x4d3e;
        intConstants[287] = -(~0x102 & 0x65e3) & (~0x200 & 0x67ff);
        intConstants[288] = ~0x7e97 & 0x7fb7;
        intConstants[289] = -(~0x22 & 0x5aff) & (~0 & 0x5bfd);
        intConstants[290] = -(~0x10c0 & 0x7add) & (~0x1400 & 0x7f3e);
        intConstants[291] = -(~0xa0e & 0x7e1f) & (~0x2c4 & 0x77f7);
        intConstants[292] = ~0x3e90 & 0x3fb4;
        intConstants[293] = ~0x26d2 & 0x27f7;
        intConstants[294] = ~0x6a51 & 0x6b77;
        intConstants[295] = -(~0x1982 & 0x79d3) & (~0x1800 & 0x7977);
        intConstants[296] = ~0x7a17 & 0x7b3f;
        intConstants[297] = ~0x5092 & 0x51bb;
        intConstants[298] = -(~0x612c & 0x7f2d) & (~0x2011 & 0x3f3b);
        intConstants[299] = ~0x2e54 & 0x2f7f;
        intConstants[300] = -(~0x2802 & 0x6e96) & (~0x1000 & 0x57bf);
        intConstants[301] = -(~0x28 & 0x7e3b) & (~0 & 0x7f3f);
        intConstants[302] = ~0x7c41 & 0x7d6f;
        intConstants[303] = ~0x640 & 0x76f;
        intConstants[304] = -(~0x3130 & 0x71f7) & (~0x2000 & 0x61f6);
        intConstants[305] = -(~0x24 & 0x7a2d) & (~0xc2 & 0x7bfb);
        intConstants[306] = ~0x4c45 & 0x4d77;
        intConstants[307] = ~0x1240 & 0x1373;
        intConstants[308] = -(~0x2352 & 0x735b) & (~0x842 & 0x597e);
        intConstants[309] = ~0x6ec8 & 0x6ffd;
        intConstants[310] = ~0x4449 & 0x457f;
        intConstants[311] = -(~0x30 & 0x72f9) & (~0x800 & 0x7bff);
        intConstants[312] = ~0x5605 & 0x573d;
        intConstants[313] = ~0x482 & 0x5bb;
        intConstants[314] = -(~0x5308 & 0x5f8e) & (~0x4000 & 0x4dbf);
        intConstants[315] = ~0x3484 & 0x35bf;
        intConstants[316] = -(~0x10e8 & 0x5ce9) & (~0x3003 & 0x7d3f);
        intConstants[317] = ~0x3cc0 & 0x3dfd;
        intConstants[318] = -(~0x4319 & 0x731b) & (~0x240 & 0x337f);
        intConstants[319] = ~0x4e40 & 0x4f7f;
        intConstants[320] = -(~0x16d & 0x5b6f) & (~0x410 & 0x5f51);
        intConstants[321] = -(~0x4266 & 0x4aff) & (~0x2022 & 0x29fb);
        // This is the last slot. 0x416f with the bits of 0x402d cleared is 0x142 = 322, the top of
        // the 0 to 322 range.
        intConstants[322] = ~0x402d & 0x416f;
    }

}
