/*
 * Bitwise not, and, or and xor for Short and Byte, computed by widening to Int, applying the Int
 * operator, then truncating back so only the low 16 or 8 bits remain.
 */
package meta.annotations


@SinceKotlin("1.1")
public fun invertShort(a: Short): Short = (a.toInt().inv()).toShort()

/**
 * Example: invertByte(0) computes 0.inv() = -1, which toByte keeps as -1.
 */
@SinceKotlin("1.1")
public fun invertByte(a: Byte): Byte = (a.toInt().inv()).toByte()

@SinceKotlin("1.1")
public fun andShort(a: Short, b: Short): Short = (a.toInt() and b.toInt()).toShort()

@SinceKotlin("1.1")
public fun orShort(a: Short, b: Short): Short = (a.toInt() or b.toInt()).toShort()

@SinceKotlin("1.1")
public fun xorShort(a: Short, b: Short): Short = (a.toInt() xor b.toInt()).toShort()

@SinceKotlin("1.1")
public fun andByte(a: Byte, b: Byte): Byte = (a.toInt() and b.toInt()).toByte()

@SinceKotlin("1.1")
public fun orByte(a: Byte, b: Byte): Byte = (a.toInt() or b.toInt()).toByte()

@SinceKotlin("1.1")
public fun xorByte(a: Byte, b: Byte): Byte = (a.toInt() xor b.toInt()).toByte()
