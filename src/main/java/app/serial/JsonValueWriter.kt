package app.serial

import dramerex.au3
import dramerex.fu3
import dramerex.hm2
import dramerex.qu3
import dramerex.st3
import dramerex.tt3
import dramerex.ut3
import dramerex.vo3
import dramerex.vu3
import dramerex.wt3
import dramerex.xt3
import dramerex.zt3

import android.content.Context
import android.util.SparseBooleanArray

import codec.Codec
import collect.ValueMap
import ads.support.AdKeys
import ads.support.AdLoadException
import core.AdSession
import ads.support.AdsConfigProvider
import ads.support.ChecksumTable
import core.IndexLookupException
import core.NodeOwner
import core.PangleAdHolder
import core.ProgramException
import core.Provider2
import core.SeekException
import core.SetupException
import core.StackStateException
import core.ValueFactory
import core.ValueTypeException
import crypto.KeyStream
import errors.MissingEntryException
import flags.Flags
import nested.NestedConnection
import scroll.ScrollHandler
import unit.PackedVelocity
import util.Assertions
import util.ByteReader
import visit.IntSink
import visit.SinkContext
import vm.ValueStack

import com.google.android.gms.internal.playcore_hsdp.zzg
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional

open class JsonValueWriter : zzg, IntSink, NestedConnection {
    @JvmField
    var target: Any? = null

    @JvmField
    var active: Boolean = false

    constructor(writer: CharBufferWriter) {
        target = writer
        active = true
    }

    constructor(source: Any?, enabled: Boolean) {
        target = source
        active = enabled
    }

    constructor(type: Int) {
        when (type) {
            4 -> {
                target = qu3(
                    ValueStack(2),
                    AdsConfigProvider().let { provider ->
                        Codec(false).let { checker ->
                            ByteReader(zt3.b, 0, checker).apply {
                                config = provider
                            }
                        }
                    }
                )
                active = false
            }
            else -> {
                target = SparseBooleanArray()
            }
        }
    }

    constructor()

    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        val enabled = this.active
        var remaining = 0L
        if (enabled) {
            val handler = this.target as ScrollHandler
            if (!handler.state.isBusy()) {
                remaining = handler.toOffset(handler.reverseIfNeeded(handler.state.dispatch(handler.reverseIfNeeded(handler.toAxis(available)))))
            }
        }
        return remaining
    }

    fun add(index: Int) {
        Assertions.checkState(!this.active)
        (this.target as SparseBooleanArray).append(index, true)
    }

    @Throws(AdLoadException::class)
    fun checkVersion() {
        val encoded = PangleAdHolder.combine((250198952.inv() and 0x194e9b08) or 0x43146532, (0xee9bba8 and 0x584aba2a) or 0x43b12533, 1944425977, 41268864) xor (1865036214 % 1099527851)
        val reader = (this.target as qu3).c
        val major = try {
            reader.readInt()
        } catch (ex: NodeOwner) {
            throw AdLoadException(xt3.a(""), ex as Throwable)
        }
        val majorVersion = (major and encoded) shl 16 shr 16
        val minorVersion = ((major shr 16) and encoded) shl 16 shr 16
        if (majorVersion != -14426) {
            val version = majorVersion.toShort()
            val formatted = String.format(xt3.a(""), *arrayOf<Any>(version))
            val message = xt3.a("").plus(formatted)
            throw AdLoadException(message, 0)
        }
        if (minorVersion != 5) {
            val version = minorVersion.toShort()
            val formatted = String.format(xt3.a(""), *arrayOf<Any>(version))
            val message = xt3.a("").plus(formatted)
            throw AdLoadException(message, 0)
        }
    }

    @Throws(AdLoadException::class)
    fun checkMagic() {
        val constants = intArrayOf()
        val part0 = constants[0]
        val part1 = constants[1]
        val part2 = constants[2]
        val part3 = constants[3]
        val part4 = constants[4]
        val part5 = constants[5]
        val part6 = constants[6]
        val part7 = constants[7]
        val part8 = constants[8]
        val encoded = PangleAdHolder.combine((part1 and part0.inv()) or part2, (part0 and part3) or part4, part5, part6) xor (part7 % part8)
        val reader = (this.target as qu3).c
        val markerStatus = try {
            reader.readInt()
        } catch (ex: NodeOwner) {
            throw AdLoadException(xt3.a(""), ex as Throwable)
        }
        if (markerStatus != encoded) {
            val statusValue = markerStatus
            val formatted = String.format(xt3.a(""), *arrayOf<Any>(statusValue))
            val message = xt3.a("").plus(formatted)
            throw AdLoadException(message, 0)
        }
    }

    @Throws(Provider2::class)
    fun installCipher() {
        try {
            val writer = this.target as qu3
            val keyId = writer.c.readInt()
            val reader = writer.c
            val key = ChecksumTable.table
            val decryptor = reader.config as AdsConfigProvider
            val algorithm = KeyStream(keyId, key)
            val cipher = MapBuilder(algorithm)
            reader.codec = cipher
        } catch (ex: NodeOwner) {
            throw Provider2(vo3.e, ex as Throwable)
        }
    }

    // Pushes the built-in values onto the machine's stack once.
    @Throws(Provider2::class)
    fun initialize() {
        val encoded = PangleAdHolder.combine(2138952001, 664592093, -868790359, 1108537283) xor 0x1cf6506a
        val message = xt3.a("")
        if (!this.active) {
            try {
                val values = AdSession.byCode
                val overrides = ValueMap.builder()
                overrides.put(au3.a, vu3.a(tt3.s))
                overrides.put(au3.b, vu3.a(ut3(0L)))
                overrides.put(au3.c_3, vu3.a(ut3(1L)))
                overrides.put(au3.d, vu3.a(ut3(2L)))
                overrides.put(au3.e, vu3.a(ut3(3L)))
                overrides.put(au3.f, vu3.a(ut3(4L)))
                overrides.put(au3.g, vu3.a(ut3(7L)))
                overrides.put(au3.h, vu3.a(ut3(-1L)))
                overrides.put(au3.i, vu3.a(ut3(-2L)))
                overrides.put(au3.j, vu3.a(st3.b))
                overrides.put(au3.k, vu3.a(st3.d))
                overrides.put(au3.l, vu3.a(st3.j))
                overrides.put(au3.m, vu3.a(st3.k))
                overrides.put(au3.n, vu3.a(st3.n))
                overrides.put(au3.o, vu3.a(tt3.n))
                overrides.put(au3.p, vu3.a(st3.f))
                overrides.put(au3.q, vu3.a(st3.g))
                overrides.put(au3.r, vu3.a(st3.h))
                overrides.put(au3.s, vu3.a(st3.i))
                overrides.put(au3.t, vu3.a(tt3.h))
                overrides.put(au3.u, vu3.a(tt3.j))
                overrides.put(au3.w, vu3.a(st3.o))
                overrides.put(au3.x, vu3.a(st3.p))
                overrides.put(au3.y, vu3.a(st3.s))
                overrides.put(au3.z, vu3.a(st3.t))
                overrides.put(au3.A, vu3.a(st3.u))
                overrides.put(au3.B, vu3.a(st3.v))
                overrides.put(au3.C, vu3.a(tt3.b))
                overrides.put(au3.D, vu3.a(tt3.d))
                overrides.put(au3.E, vu3.a(tt3.e))
                overrides.put(au3.F, vu3.a(tt3.f))
                overrides.put(au3.G, vu3.a(tt3.k))
                overrides.put(au3.H, vu3.a(tt3.l))
                overrides.put(au3.I, vu3.a(tt3.p))
                overrides.put(au3.J, vu3.a(tt3.q))
                overrides.put(au3.K, vu3.a(tt3.u))
                overrides.put(au3.L, vu3.a(tt3.v))
                overrides.put(au3.M, vu3.a(wt3.b))
                overrides.put(au3.N, vu3.a(wt3.d))
                overrides.put(au3.U, vu3.a(wt3.e))
                overrides.put(au3.O, vu3.a(wt3.j))
                overrides.put(au3.P, vu3.a(wt3.k))
                overrides.put(au3.Q, vu3.a(wt3.n))
                overrides.put(au3.R, vu3.a(wt3.q))
                overrides.put(au3.S, vu3.a(st3.q))
                overrides.put(au3.T, vu3.a(wt3.l))
                overrides.put(au3.V, vu3.a(st3.l))
                overrides.put(au3.W, vu3.a(wt3.g))
                overrides.put(au3.X, vu3.a(wt3.h))
                overrides.put(au3.v, vu3.a(tt3.i))
                overrides.put(au3.Y, vu3.a(wt3.p))
                overrides.put(au3.Z, vu3.a(tt3.m))
                overrides.put(au3.a0, vu3.a(wt3.o))
                overrides.put(au3.b0, vu3.a(tt3.c_3))
                overrides.put(au3.c0, vu3.a(wt3.c_3))
                overrides.put(au3.d0, vu3.a(st3.r))
                overrides.put(au3.e0, vu3.a(wt3.m))
                overrides.put(au3.f0, vu3.a(st3.e))
                overrides.put(au3.g0, vu3.a(wt3.f))
                overrides.put(au3.h0, vu3.a(tt3.t))
                overrides.put(au3.i0, vu3.a(st3.c_3))
                overrides.put(au3.j0, vu3.a(wt3.i))
                overrides.put(au3.k0, vu3.a(tt3.o))
                overrides.put(au3.l0, vu3.a(st3.m))
                overrides.put(au3.m0, vu3.a(tt3.r))
                overrides.put(au3.n0, vu3.a(tt3.g))
                val computed = overrides.build()
                var index = -1L
                while (true) {
                    val writer = this.target as qu3
                    if (index < -82L) {
                        var offset = encoded
                        while (offset < 1159) {
                            writer.a.push(vu3.a(null as Any?))
                            offset += 1
                        }
                        break
                    }
                    val screen = values[index] as au3?
                    if (screen == null) {
                        val digits = index.toString()
                        val valueMessage = StringBuilder(36 + digits.length).append(message).append(index).toString()
                        throw MissingEntryException(valueMessage, 0)
                    }
                    val extracted = computed.get(screen) as vu3
                    writer.a.push(extracted)
                    index -= 1L
                }
                this.active = true
            } catch (ex: SetupException) {
                throw Provider2(vo3.b, ex)
            }
        }
    }

    fun build(): Flags {
        val touched = Assertions.checkState(!this.active).let { _ ->
            this.active = true
            this.target as SparseBooleanArray
        }
        return Flags(touched)
    }

    fun activate() {
        this.active = true
    }

    fun deactivate() {
        this.active = false
    }

    fun writeByte(value: Byte) {
        val message = value.toLong().toString()
        (this.target as CharBufferWriter).append(message)
    }

    override suspend fun onPostFling(consumed: Long, available: Long): PackedVelocity {
        val remaining = if (!this.active) {
            0L
        } else {
            val handled = (this.target as ScrollHandler).fling(available)
            PackedVelocity.minus(available, handled.packed)
        }
        return PackedVelocity(remaining)
    }

    fun writeChar(token: Char) {
        val buffer = this.target as CharBufferWriter
        val space = buffer.size
        buffer.ensureCapacity(space, 1)
        val chars = buffer.array as CharArray
        val index = buffer.size
        buffer.size = index + 1
        chars[index] = token
    }

    fun writeInt(value: Int) {
        val text = value.toLong().toString()
        (this.target as CharBufferWriter).append(text)
    }

    fun writeLong(value: Long) {
        val text = value.toString()
        (this.target as CharBufferWriter).append(text)
    }

    fun write(text: String) {
        (this.target as CharBufferWriter).append(text)
    }

    fun writeShort(value: Short) {
        (this.target as CharBufferWriter).append(value.toLong().toString())
    }

    // Copies the text in quotes; from the first character that needs escaping on,
    // the rest is written again character by character.
    fun writeQuoted(value: String) {
        val buffer = this.target as CharBufferWriter
        val requiredCapacity = value.length + 2
        val space = buffer.size
        buffer.ensureCapacity(space, requiredCapacity)
        val chars = buffer.array as CharArray
        val start = buffer.size
        val valueStart = start + 1
        chars[start] = '"'
        val valueLength = value.length
        value.toCharArray(chars, valueStart, 0, valueLength)
        val finalIndex = valueStart + valueLength
        for (index in valueStart until finalIndex) {
            val code = chars[index].code
            val flags = StringEscapes.escapeMarkers
            if (code.compareTo(flags.size) < 0 && flags[code].compareTo(0.toByte()) != 0) {
                var position = index
                val scanMax = value.length
                var i = index - valueStart
                while (i < scanMax) {
                    buffer.ensureCapacity(position, 2)
                    val char = value[i]
                    val constCode = char.code
                    val emitList = StringEscapes.escapeMarkers
                    if (constCode < emitList.size) {
                        val mode = emitList[char.code].toInt()
                        if (mode != 0) {
                            if (mode == 1) {
                                val replacement = StringEscapes.escapeStrings[char.code]!!
                                buffer.ensureCapacity(position, replacement.length)
                                val escaped = buffer.array as CharArray
                                replacement.toCharArray(escaped, position, 0, replacement.length)
                                position += replacement.length
                                buffer.size = position
                            } else {
                                val escaped = buffer.array as CharArray
                                escaped[position] = '\\'
                                escaped[position + 1] = mode.toChar()
                                position += 2
                                buffer.size = position
                            }
                        } else {
                            val plain = buffer.array as CharArray
                            plain[position] = char
                            position += 1
                        }
                    } else {
                        val plain = buffer.array as CharArray
                        plain[position] = char
                        position += 1
                    }
                    i += 1
                }

                buffer.ensureCapacity(position, 1)
                (buffer.array as CharArray)[position] = '"'
                buffer.size = position + 1
                return
            }
        }

        chars[finalIndex] = '"'
        buffer.size = finalIndex + 1
    }

    companion object {
        @JvmStatic
        fun buildHeader(): ByteArray {
            val value = (PangleAdHolder.combine((1529195746.inv() and 0x70a0790) or 0x330b0e, (0x5b25ace2 and 0x27280493) or 0x30f56b4f, 1125361885, 184839124) xor (1037127828 % 1034949299)).toShort()
            // The header holds one short and one int.
            val buffer = ByteBuffer.allocate(Short.SIZE_BYTES + Int.SIZE_BYTES)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            buffer.putShort(value)
            buffer.putInt(1182321202)
            return buffer.array()
        }
    }

    override fun accept(context: SinkContext, value: Int) {
        val builder = this.target as StringBuilder
        if (this.active) {
            this.active = false
        } else {
            builder.append("")
        }
        builder.append(value)
    }

    override fun zza(): Any {
        return HsdpDeepLinkServiceFactory.`_lambda$createInternal$0`(this.target as Context, this.active)
    }

    @Throws(Provider2::class, AdLoadException::class)
    fun executeAt(offset: Long, input: Optional<Any?>): Any? {
        val machine = this.target as qu3
        try {
            if (!this.active) {
                initialize()
            }
            val reader = machine.c
            try {
                reader.seek(0L)
            } catch (e: SeekException) {
                throw AssertionError(xt3.a(""), e)
            } catch (e: NodeOwner) {
                throw AssertionError(xt3.a(""), e)
            }
            reader.codec = Codec(false)
            checkVersion()
            checkMagic()
            installCipher()
        } catch (e: SetupException) {
            throw Provider2(vo3.c_3, e)
        } catch (e: ProgramException) {
            throw Provider2(vo3.d, e)
        }
        val reader = machine.c
        try {
            try {
                reader.seek(offset)
            } catch (e: SeekException) {
                throw AssertionError(xt3.a(""), e)
            } catch (e: NodeOwner) {
                throw AssertionError(xt3.a(""), e)
            }
            val handled = AdKeys.handledCodes
            Optional.empty<Any>()
            val argument = input.orElseGet(fu3.c)
            val decoded = if (argument is vu3) argument else vu3.b(argument)
            val stack = machine.a
            stack.push(decoded)
            stack.push(vu3.a(null as Any?))
            val tracker = machine.b
            tracker.a(0L, 0L, stack.frame)
            while (!tracker.a.isEmpty()) {
                val scanPosition = reader.position()
                val outcome = run step@{
                    val pointer = try {
                        reader.readLong()
                    } catch (e: NodeOwner) {
                        return@step Optional.of(hm2.v)
                    }
                    val entry = try {
                        stack.values.get(stack.resolveIndex(pointer)) as vu3
                    } catch (e: IndexLookupException) {
                        return@step Optional.of(hm2.c_3)
                    }
                    val callback = try {
                        entry.f()
                    } catch (e: ValueTypeException) {
                        return@step Optional.of(hm2.d)
                    }
                    try {
                        callback.apply(machine)
                    } catch (e: Throwable) {
                        Optional.of(hm2.w)
                    }
                } as Optional<*>
                if (outcome.isPresent) {
                    if (!AdKeys.handledCodes.contains(outcome.get())) {
                        throw Provider2(vo3.h, outcome.get() as hm2, scanPosition)
                    }
                    val result = outcome.get()
                    val refIndex = reader.position()
                    do {
                        val state = try {
                            machine.b.a().c
                        } catch (e: StackStateException) {
                            throw Provider2(vo3.h, result as hm2, refIndex)
                        }
                        val status = machine.a()
                        if (status.isPresent && status.get() === hm2.x) {
                            throw Provider2(vo3.h, result as hm2, refIndex)
                        }
                        if (status.isPresent) {
                            throw Provider2(vo3.h, status.get() as hm2, refIndex)
                        }
                    } while (state != 2L)
                }
            }
            try {
                val top = stack.pop()
                stack.pop()
                return top.a()
            } catch (e: IndexLookupException) {
                throw Provider2(vo3.f, e)
            } catch (e: ValueTypeException) {
                throw Provider2(vo3.g, e)
            }
        } catch (e: SetupException) {
            throw Provider2(vo3.c_3, e)
        } catch (e: ProgramException) {
            throw Provider2(vo3.d, e)
        }
    }

    @Throws(Provider2::class, AdLoadException::class)
    fun execute(input: Optional<Any?>): Any? {
        val seed = PangleAdHolder.combine(616386615, 1609881029, -1418081056, 652996966)
        val builtinLimit = seed xor 0x244e05
        val initialized = this.active
        val machine = this.target as qu3
        val versionPrefix: String
        val revisionPrefix: String
        try {
            if (!initialized) {
                val message = xt3.a("")
                try {
                    val values = AdSession.byCode
                    val overrides = ValueMap.builder()
                    overrides.put(au3.a, vu3.a(tt3.s))
                    overrides.put(au3.b, ValueFactory.ofLong(0L))
                    overrides.put(au3.c_3, ValueFactory.ofLong(1L))
                    overrides.put(au3.d, ValueFactory.ofLong(2L))
                    overrides.put(au3.e, ValueFactory.ofLong(3L))
                    overrides.put(au3.f, ValueFactory.ofLong(4L))
                    overrides.put(au3.g, ValueFactory.ofLong(7L))
                    overrides.put(au3.h, ValueFactory.ofLong(-1L))
                    overrides.put(au3.i, ValueFactory.ofLong(-2L))
                    overrides.put(au3.j, vu3.a(st3.b))
                    overrides.put(au3.k, vu3.a(st3.d))
                    overrides.put(au3.l, vu3.a(st3.j))
                    overrides.put(au3.m, vu3.a(st3.k))
                    overrides.put(au3.n, vu3.a(st3.n))
                    overrides.put(au3.o, vu3.a(tt3.n))
                    overrides.put(au3.p, vu3.a(st3.f))
                    overrides.put(au3.q, vu3.a(st3.g))
                    overrides.put(au3.r, vu3.a(st3.h))
                    overrides.put(au3.s, vu3.a(st3.i))
                    overrides.put(au3.t, vu3.a(tt3.h))
                    overrides.put(au3.u, vu3.a(tt3.j))
                    overrides.put(au3.w, vu3.a(st3.o))
                    overrides.put(au3.x, vu3.a(st3.p))
                    overrides.put(au3.y, vu3.a(st3.s))
                    overrides.put(au3.z, vu3.a(st3.t))
                    overrides.put(au3.A, vu3.a(st3.u))
                    overrides.put(au3.B, vu3.a(st3.v))
                    overrides.put(au3.C, vu3.a(tt3.b))
                    overrides.put(au3.D, vu3.a(tt3.d))
                    overrides.put(au3.E, vu3.a(tt3.e))
                    overrides.put(au3.F, vu3.a(tt3.f))
                    overrides.put(au3.G, vu3.a(tt3.k))
                    overrides.put(au3.H, vu3.a(tt3.l))
                    overrides.put(au3.I, vu3.a(tt3.p))
                    overrides.put(au3.J, vu3.a(tt3.q))
                    overrides.put(au3.K, vu3.a(tt3.u))
                    overrides.put(au3.L, vu3.a(tt3.v))
                    overrides.put(au3.M, vu3.a(wt3.b))
                    overrides.put(au3.N, vu3.a(wt3.d))
                    overrides.put(au3.U, vu3.a(wt3.e))
                    overrides.put(au3.O, vu3.a(wt3.j))
                    overrides.put(au3.P, vu3.a(wt3.k))
                    overrides.put(au3.Q, vu3.a(wt3.n))
                    overrides.put(au3.R, vu3.a(wt3.q))
                    overrides.put(au3.S, vu3.a(st3.q))
                    overrides.put(au3.T, vu3.a(wt3.l))
                    overrides.put(au3.V, vu3.a(st3.l))
                    overrides.put(au3.W, vu3.a(wt3.g))
                    overrides.put(au3.X, vu3.a(wt3.h))
                    overrides.put(au3.v, vu3.a(tt3.i))
                    overrides.put(au3.Y, vu3.a(wt3.p))
                    overrides.put(au3.Z, vu3.a(tt3.m))
                    overrides.put(au3.a0, vu3.a(wt3.o))
                    overrides.put(au3.b0, vu3.a(tt3.c_3))
                    overrides.put(au3.c0, vu3.a(wt3.c_3))
                    overrides.put(au3.d0, vu3.a(st3.r))
                    overrides.put(au3.e0, vu3.a(wt3.m))
                    overrides.put(au3.f0, vu3.a(st3.e))
                    overrides.put(au3.g0, vu3.a(wt3.f))
                    overrides.put(au3.h0, vu3.a(tt3.t))
                    overrides.put(au3.i0, vu3.a(st3.c_3))
                    overrides.put(au3.j0, vu3.a(wt3.i))
                    overrides.put(au3.k0, vu3.a(tt3.o))
                    overrides.put(au3.l0, vu3.a(st3.m))
                    overrides.put(au3.m0, vu3.a(tt3.r))
                    overrides.put(au3.n0, vu3.a(tt3.g))
                    val computed = overrides.build()
                    var index = -1L
                    while (index >= -82L) {
                        val screen = values[index] as au3?
                        if (screen == null) {
                            val digits = index.toString()
                            val valueMessage = StringBuilder(36 + digits.length).append(message).append(index).toString()
                            throw MissingEntryException(valueMessage)
                        }
                        machine.a.push(computed.get(screen) as vu3)
                        index += -1L
                    }
                    var slot = 82
                    while (slot < builtinLimit) {
                        machine.a.push(vu3.a(null as Any?))
                        slot++
                    }
                } catch (e: SetupException) {
                    throw Provider2(vo3.b, e)
                }
                this.active = true
            }
            val reader = machine.c
            try {
                reader.seek(0L)
            } catch (e: SeekException) {
                throw AssertionError(xt3.a(""), e)
            } catch (e: NodeOwner) {
                throw AssertionError(xt3.a(""), e)
            }
            reader.codec = Codec(17)
            versionPrefix = xt3.a("")
            revisionPrefix = xt3.a("")
        } catch (e: SetupException) {
            throw Provider2(vo3.c_3, e)
        } catch (e: ProgramException) {
            throw Provider2(vo3.d, e)
        }
        val reader = machine.c
        try {
            val header = try {
                reader.readInt()
            } catch (e: NodeOwner) {
                throw AdLoadException(xt3.a(""), e)
            }
            val majorVersion = (header and 0xffff) shl 16 shr 16
            val minorVersion = ((header shr 16) and 0xffff) shl 16 shr 16
            if (majorVersion != -14426) {
                throw AdLoadException(versionPrefix.plus(String.format(xt3.a(""), majorVersion.toShort())))
            }
            if (minorVersion != 5) {
                throw AdLoadException(revisionPrefix.plus(String.format(xt3.a(""), minorVersion.toShort())))
            }
            val magicPrefix = xt3.a("")
            val magic = try {
                reader.readInt()
            } catch (e: NodeOwner) {
                throw AdLoadException(xt3.a(""), e)
            }
            if (magic != 1182321202) {
                throw AdLoadException(magicPrefix.plus(String.format(xt3.a(""), magic)))
            }
            try {
                val keyId = reader.readInt()
                val key = ChecksumTable.table
                reader.config as AdsConfigProvider
                val algorithm = KeyStream(keyId, key)
                reader.codec = MapBuilder(algorithm)
            } catch (e: NodeOwner) {
                throw Provider2(vo3.e, e)
            }
            try {
                reader.seek(96L)
            } catch (e: SeekException) {
                throw AssertionError(xt3.a(""), e)
            } catch (e: NodeOwner) {
                throw AssertionError(xt3.a(""), e)
            }
            val handled = AdKeys.handledCodes
            Optional.empty<Any>()
            val argument = input.orElseGet(fu3.c)
            val decoded = if (argument is vu3) argument else vu3.b(argument)
            val stack = machine.a
            stack.push(decoded)
            stack.push(vu3.a(null as Any?))
            val tracker = machine.b
            tracker.a(0L, 0L, stack.frame)
            while (!tracker.a.isEmpty()) {
                val scanPosition = reader.position()
                val outcome = run step@{
                    val pointer = try {
                        reader.readLong()
                    } catch (e: NodeOwner) {
                        return@step Optional.of(hm2.v)
                    }
                    val entry = try {
                        stack.values.get(stack.resolveIndex(pointer)) as vu3
                    } catch (e: IndexLookupException) {
                        return@step Optional.of(hm2.c_3)
                    }
                    val callback = try {
                        entry.f()
                    } catch (e: ValueTypeException) {
                        return@step Optional.of(hm2.d)
                    }
                    try {
                        callback.apply(machine)
                    } catch (e: Throwable) {
                        Optional.of(hm2.w)
                    }
                } as Optional<*>
                if (outcome.isPresent) {
                    if (!AdKeys.handledCodes.contains(outcome.get())) {
                        throw Provider2(vo3.h, outcome.get() as hm2, scanPosition)
                    }
                    val result = outcome.get()
                    val refIndex = reader.position()
                    do {
                        val state = try {
                            machine.b.a().c
                        } catch (e: StackStateException) {
                            throw Provider2(vo3.h, result as hm2, refIndex)
                        }
                        val status = machine.a()
                        if (status.isPresent && status.get() === hm2.x) {
                            throw Provider2(vo3.h, result as hm2, refIndex)
                        }
                        if (status.isPresent) {
                            throw Provider2(vo3.h, status.get() as hm2, refIndex)
                        }
                    } while (state != 2L)
                }
            }
            try {
                val top = stack.pop()
                stack.pop()
                return top.a()
            } catch (e: IndexLookupException) {
                throw Provider2(vo3.f, e)
            } catch (e: ValueTypeException) {
                throw Provider2(vo3.g, e)
            }
        } catch (e: SetupException) {
            throw Provider2(vo3.c_3, e)
        } catch (e: ProgramException) {
            throw Provider2(vo3.d, e)
        }
    }

    fun indent() {
    }

    fun unindent() {
    }
}
