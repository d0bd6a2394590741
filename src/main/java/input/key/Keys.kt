/*
 * Holds a fixed set of key values as static fields on a singleton, each read from a0_2.b for one
 * Android key code. All fields are assigned in the init block, which runs once, the first time the
 * object is used. Many codes are passed to a0_2.b or KeyCodeBatch.create without keeping the
 * result. Only the named fields can be read by callers. areKeysEqual compares two such values as
 * plain Long numbers.
 */
package input.key

import androidx.compose.foundation.text.input.internal.a0_2

import keycodes.KeyCodeBatch

/**
 * Key values for Android key codes.
 */
@Suppress("unused")
object Keys {
    /**
     * Unlike the other fields, this one is an Int with no documentation, and it is set to the
     * constant 0 rather than taken from a0_2.b.
     */
    @JvmField
    val Stability: Int

    /** Back key. */
    @JvmField
    val BackKey: Long

    /** Navigate to previous key. */
    @JvmField
    val NavigatePreviousKey: Long

    /** Navigate to next key. */
    @JvmField
    val NavigateNextKey: Long

    /** Up Navigation key. */
    @JvmField
    val DpadUpKey: Long

    /** Down Navigation key. */
    @JvmField
    val DpadDownKey: Long

    /** Left Navigation key. */
    @JvmField
    val DpadLeftKey: Long

    /** Right Navigation key. */
    @JvmField
    val DpadRightKey: Long

    /** Center Navigation key. */
    @JvmField
    val DpadCenterKey: Long

    /** a key. */
    @JvmField
    val AKey: Long

    /** c key. */
    @JvmField
    val CKey: Long

    /** h key. */
    @JvmField
    val HKey: Long

    /** v key. */
    @JvmField
    val VKey: Long

    /** x key. */
    @JvmField
    val XKey: Long

    /** y key. */
    @JvmField
    val YKey: Long

    /** z key. */
    @JvmField
    val ZKey: Long

    /** Tab key. */
    @JvmField
    val TabKey: Long

    /** Space key. */
    @JvmField
    val SpaceKey: Long

    /** Enter key. */
    @JvmField
    val EnterKey: Long

    /** Delete (backspace) key. */
    @JvmField
    val DeleteKey: Long

    /** Forward Delete key. */
    @JvmField
    val ForwardDeleteKey: Long

    /** Escape key. */
    @JvmField
    val EscapeKey: Long

    /** Move Home key. */
    @JvmField
    val MoveHomeKey: Long

    /** Move End key. */
    @JvmField
    val MoveEndKey: Long

    /** Insert key. */
    @JvmField
    val InsertKey: Long

    /** Cut key. */
    @JvmField
    val CutKey: Long

    /** Copy key. */
    @JvmField
    val CopyKey: Long

    /** Paste key. */
    @JvmField
    val PasteKey: Long

    /** Backslash key. */
    @JvmField
    val BackslashKey: Long

    /** Page Up key. */
    @JvmField
    val PageUpKey: Long

    /** Page Down key. */
    @JvmField
    val PageDownKey: Long

    /** Numeric keypad Enter key. */
    @JvmField
    val NumpadEnterKey: Long

    // Converts every known key code; only some of the results are kept.
    init {
        // Each val here has no initializer, so Kotlin requires it to be assigned exactly once in
        // this block before the object is usable.
        Stability = 0
        a0_2.b(0)
        a0_2.b(1)
        a0_2.b(2)
        a0_2.b(3)
        // The value for code 4 is stored, while the results for codes 0 to 3 just above are
        // dropped.
        BackKey = a0_2.b(4)
        a0_2.b(259)
        // Codes 260 and 261 are kept, but the calls for 259 and 283 around them store nothing.
        NavigatePreviousKey = a0_2.b(260)
        NavigateNextKey = a0_2.b(261)
        // Each KeyCodeBatch.create call takes five codes at once, and its result is not stored.
        KeyCodeBatch.create(262, 263, 280, 281, 282)
        a0_2.b(283)
        a0_2.b(5)
        a0_2.b(6)
        // The five directional fields come from the consecutive codes 19 to 23.
        DpadUpKey = a0_2.b(19)
        DpadDownKey = a0_2.b(20)
        DpadLeftKey = a0_2.b(21)
        DpadRightKey = a0_2.b(22)
        DpadCenterKey = a0_2.b(23)
        KeyCodeBatch.create(268, 269, 270, 271, 24)
        KeyCodeBatch.create(25, 26, 27, 28, 7)
        KeyCodeBatch.create(8, 9, 10, 11, 12)
        KeyCodeBatch.create(13, 14, 15, 16, 81)
        a0_2.b(69)
        a0_2.b(17)
        a0_2.b(70)
        a0_2.b(18)
        // Only the a, c, h, v, x, y and z letter fields are stored, from codes 29, 31, 36, 50, 52,
        // 53 and 54.
        AKey = a0_2.b(29)
        a0_2.b(30)
        CKey = a0_2.b(31)
        a0_2.b(32)
        a0_2.b(33)
        a0_2.b(34)
        a0_2.b(35)
        HKey = a0_2.b(36)
        KeyCodeBatch.create(37, 38, 39, 40, 41)
        KeyCodeBatch.create(42, 43, 44, 45, 46)
        a0_2.b(47)
        a0_2.b(48)
        a0_2.b(49)
        VKey = a0_2.b(50)
        a0_2.b(51)
        XKey = a0_2.b(52)
        YKey = a0_2.b(53)
        ZKey = a0_2.b(54)
        KeyCodeBatch.create(55, 56, 57, 58, 59)
        a0_2.b(60)
        // Tab and Space come from the adjacent codes 61 and 62.
        TabKey = a0_2.b(61)
        SpaceKey = a0_2.b(62)
        a0_2.b(63)
        a0_2.b(64)
        a0_2.b(65)
        EnterKey = a0_2.b(66)
        DeleteKey = a0_2.b(67)
        // Code 112 is read before 111, so the calls follow a set order rather than rising code
        // numbers.
        ForwardDeleteKey = a0_2.b(112)
        EscapeKey = a0_2.b(111)
        KeyCodeBatch.create(113, 114, 115, 116, 117)
        a0_2.b(118)
        a0_2.b(119)
        a0_2.b(120)
        a0_2.b(121)
        // Home, End and Insert come from consecutive codes 122 to 124.
        MoveHomeKey = a0_2.b(122)
        MoveEndKey = a0_2.b(123)
        InsertKey = a0_2.b(124)
        // Cut, Copy and Paste use the high codes 277 to 279, outside the range of the calls around
        // them.
        CutKey = a0_2.b(277)
        CopyKey = a0_2.b(278)
        PasteKey = a0_2.b(279)
        a0_2.b(68)
        a0_2.b(71)
        a0_2.b(72)
        a0_2.b(76)
        // Code 73 is read after 76, another spot where the calls leave numeric order.
        BackslashKey = a0_2.b(73)
        KeyCodeBatch.create(74, 75, 77, 78, 79)
        a0_2.b(80)
        a0_2.b(82)
        a0_2.b(83)
        a0_2.b(84)
        // Page Up and Page Down use adjacent codes 92 and 93.
        PageUpKey = a0_2.b(92)
        PageDownKey = a0_2.b(93)
        KeyCodeBatch.create(94, 95, 96, 97, 98)
        KeyCodeBatch.create(99, 100, 101, 102, 103)
        KeyCodeBatch.create(104, 105, 106, 107, 108)
        KeyCodeBatch.create(109, 110, 188, 189, 190)
        KeyCodeBatch.create(191, 192, 193, 194, 195)
        KeyCodeBatch.create(196, 197, 198, 199, 200)
        KeyCodeBatch.create(201, 202, 203, 125, 131)
        KeyCodeBatch.create(132, 133, 134, 135, 136)
        KeyCodeBatch.create(137, 138, 139, 140, 141)
        KeyCodeBatch.create(142, 143, 144, 145, 146)
        KeyCodeBatch.create(147, 148, 149, 150, 151)
        KeyCodeBatch.create(152, 153, 154, 155, 156)
        a0_2.b(157)
        a0_2.b(158)
        a0_2.b(159)
        // Code 160 is the only value kept in this run, between calls whose results are dropped.
        NumpadEnterKey = a0_2.b(160)
        KeyCodeBatch.create(161, 162, 163, 126, 127)
        KeyCodeBatch.create(85, 86, 130, 87, 88)
        KeyCodeBatch.create(89, 90, 128, 222, 129)
        KeyCodeBatch.create(226, 272, 273, 274, 275)
        KeyCodeBatch.create(91, 164, 165, 166, 167)
        KeyCodeBatch.create(168, 169, 170, 171, 172)
        KeyCodeBatch.create(173, 174, 175, 176, 177)
        KeyCodeBatch.create(178, 179, 180, 181, 182)
        KeyCodeBatch.create(183, 184, 185, 186, 187)
        KeyCodeBatch.create(204, 205, 206, 207, 208)
        KeyCodeBatch.create(209, 210, 211, 212, 213)
        KeyCodeBatch.create(214, 215, 216, 217, 218)
        KeyCodeBatch.create(219, 220, 221, 223, 224)
        KeyCodeBatch.create(276, 225, 229, 230, 231)
        KeyCodeBatch.create(232, 233, 234, 235, 236)
        KeyCodeBatch.create(237, 238, 239, 240, 241)
        KeyCodeBatch.create(242, 243, 244, 245, 246)
        KeyCodeBatch.create(247, 248, 249, 250, 251)
        KeyCodeBatch.create(252, 253, 254, 255, 256)
        KeyCodeBatch.create(257, 258, 264, 265, 266)
        KeyCodeBatch.create(267, 284, 285, 286, 287)
        // This final call ends the block with code 288, the highest code passed to a0_2.b.
        a0_2.b(288)
    }

    /*
    ---------------------------------------------------------------
           Convenience methods
    ---------------------------------------------------------------
     */
    /** Returns true if [key1] is equal to [key2]. */
    @JvmStatic
    fun areKeysEqual(key1: Long, key2: Long): Boolean = key1 == key2
}
