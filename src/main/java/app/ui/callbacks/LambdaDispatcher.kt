/*
 * Packs many unrelated one-argument callbacks into one function class: the integer tag fixed at
 * construction picks the body, and the receiver holds the captured object that body works on.
 * invoke casts both the receiver and the argument to the types that tag expects, so a tag paired
 * with the wrong receiver or argument fails with a ClassCastException. The bodies cover element
 * collection, save checks, callback fan-out, read recording, graphics-layer setup, tree traversal,
 * border drawing, scrolling and small cancel or notify actions. Most branches return Unit; some
 * return a value the caller uses, such as a traversal action, a packed color or the consumed
 * scroll delta. The only state kept across calls lives in the receivers, for example the path and
 * image cache on the border in tag 25 and the remainder on the scroll position in tag 27.
 */
package app.ui.callbacks

import actions.PendingAction

import adcallbacks.EventCallback
import adcallbacks.StateCallback

import adevents.CombinedCallback

import adhandlers.AdHandler

import adlistener.EventListener

import dramerex.ah
import dramerex.b6_2
import dramerex.bu1
import dramerex.e52
import dramerex.g1_2
import dramerex.g6_2
import dramerex.oj0
import dramerex.pj0
import dramerex.pr
import dramerex.ue2
import dramerex.vr0
import dramerex.xh1
import dramerex.yl3
import dramerex.z5_2

import android.content.Intent
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build

import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.core.view.G_2

import collection.ElementCollector
import collection.MapView
import collection.SetView
import collection.ValueTable

import colors.LabComponents

import colorspace.KnownSpaces
import colorspace.SpaceDefinition

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper

import corners.CornerMath

import draw.DrawBlock

import drawcache.CacheScope

import drawing.DrawTarget
import drawing.DrawingScope
import drawing.FillStyle
import drawing.OffscreenScope
import drawing.StrokeStyle

import drawlambdas.PathDrawLambda

import geometry.PackedOffset
import geometry.RoundedRect
import geometry.SizeMath

import graphics.BlendFilters
import graphics.Contour
import graphics.Graphics
import graphics.ImageBuffer
import graphics.ImageConfig
import graphics.LayerScope
import graphics.LayerSettings
import graphics.MutableLayerScope
import graphics.PackedColor
import graphics.PathOutline
import graphics.PlatformPath
import graphics.RectOutline
import graphics.RoundRectOutline
import graphics.SolidFill
import graphics.StrategyCodes
import graphics.TintFilter

import input.PointerPosition
import input.PositionTracker

import intsize.IntSizePacking

import layer.LayerTransform

import lifecycle.Cancellable

import node.ContentDrawer
import node.DensityReceiver
import node.TraversalAction

import observation.ReadObserver
import observation.TrackedObject

import packing.OffsetPacking

import paint.PaintSource

import proto.ManifestBuilder
import proto.ResponseBuilder
import proto.ResponseGroupBuilder
import proto.ResponseListBuilder

import recording.Recorder
import recording.RecordingScope

import saveable.SaveableHolder

import shapes.RoundRects

import sizing.SizePacking

import stream.StreamState

import support.RectDrawLambda
import support.StateLookup

import traversal.NodeTraversal

import tree.TreeNode
import tree.TreeOwner

import unit.Dimension
import unit.PackedValue
import unit.ScreenDensity

import widgets.BorderCache
import widgets.BorderDrawer
import widgets.CachedBorderDraw
import widgets.EmptyDraw
import widgets.RoundBorderDraw
import widgets.ScrollPosition
import widgets.TapHandler

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import org.chromium.net.UrlRequest

/**
 * Single-argument function whose body is selected by [tag]; [receiver] is the object the selected body works on.
 */
class LambdaDispatcher(
    @JvmField val receiver: Any?,
    @JvmField val tag: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Dispatches on tag only; the receiver and tag never change after construction, so one
     * instance always runs the same branch. Tags outside 0 to 28 fall through to the final branch,
     * which treats the receiver as a PendingAction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (tag) {
            // Sets flag 4 on a TrackedObject before adding it to the receiver's collector; any
            // other argument, including null, is added unchanged.
            0 -> {
                val event = p1
                if (event is TrackedObject) {
                    event.addFlags(4)
                }
                val collector = receiver as ElementCollector
                collector.add(event)
                Unit
            }
            // With no registry on the holder, every value is reported as saveable, so the branch
            // returns true instead of null.
            1 -> {
                val state = receiver as SaveableHolder
                val value = p1
                state.registry?.canBeSaved(value) ?: true
            }
            // Calls every listener in list order with the same argument, using an index loop
            // rather than an iterator.
            2 -> {
                val callbacks = receiver as List<(Any?) -> Unit>
                val args = p1
                for (i in 0 until callbacks.size) {
                    callbacks[i](args)
                }
                Unit
            }
            // All of the read recording runs under the observer's lock, so reads from several
            // threads cannot interleave their updates. The scope and its current key must already
            // be set, because the double-bang operators throw when either is null.
            3 -> {
                val observer = receiver as ReadObserver
                val item = p1
                synchronized(observer.lock) {
                    val scope = observer.currentScope!!
                    val key = scope.currentKey!!
                    val token = scope.currentToken
                    // The value table is created lazily on the first read for a key and stored
                    // both as the current table and under that key, so later reads with the same
                    // key reuse it.
                    val values = scope.currentValues ?: ValueTable().also {
                        scope.currentValues = it
                        scope.valuesByKey.set(key, it)
                    }
                    scope.recordRead(item, token, key, values)
                }
                Unit
            }
            // Forwards the density argument to the receiver unchanged.
            4 -> {
                val density = p1 as ScreenDensity
                val listener = receiver as DensityReceiver
                listener.setDensity(density)
                Unit
            }
            5 -> {
                val request = receiver as UrlRequest
                request.cancel()
                Unit
            }
            // The listener is stored in field l and passed to a() on the object from the
            // receiver's b.j(), both under that object's monitor, so no other thread holding that
            // monitor sees one step without the other.
            6 -> {
                val listener = p1 as EventListener
                val registry = (receiver as bu1).b.j()
                synchronized(registry) {
                    registry.l = listener
                    registry.a(listener)
                }
                Unit
            }
            // Wraps the mapper in yl3 and stores the result in the receiver's field c, replacing
            // any earlier value.
            7 -> {
                val mapper = p1 as UnifiedNativeAdMapper
                val handler = yl3(mapper)
                val detector = receiver as e52
                detector.c = handler
                Unit
            }
            8 -> { // Marks the matching read responses of the selected group as available again
                // The manifest passes through unchanged when the receiver's pool name or its c_3
                // key finds no entry, so a missing pool or group is not an error. Otherwise the
                // builders are rebuilt from the inside out: group, then pool, then manifest.
                val manifest = p1 as g1_2
                val expr = receiver as ue2
                val poolName = expr.b.name
                val pool = manifest.u()[poolName] as vr0? ?: return manifest
                val responseGroup = pool.o()[expr.c_3] as g6_2? ?: return manifest
                val manifestBuilder = manifest.n() as ManifestBuilder
                val pools = pj0(manifestBuilder.getPoolsMap())
                val poolBuilder = pool.n() as ResponseGroupBuilder
                val responseLists = pj0(poolBuilder.getAdResponseListsMap())
                val groupKey = expr.c_3
                val groupBuilder = responseGroup.n() as ResponseListBuilder
                // A response matches when its q() equals the receiver's a and its state is READ;
                // each match is rebuilt with state AVAILABLE and written back at the same index,
                // so the order of the list is kept.
                groupBuilder.getResponsesList().forEachIndexed { index, element ->
                    val response = element as b6_2
                    if (response.q() == expr.a && response.r() == z5_2.READ) {
                        val responses = oj0(groupBuilder.getResponsesList())
                        val responseBuilder = response.n() as ResponseBuilder
                        responseBuilder.setState(z5_2.AVAILABLE)
                        val updated = responseBuilder.a() as b6_2
                        groupBuilder.b()
                        (groupBuilder.b as g6_2).a(index, updated)
                    }
                }
                // The rebuilt group replaces the old one under the same key, then the rebuilt pool
                // replaces the old one under its name, and the built manifest becomes the branch
                // result.
                val group = groupBuilder.a() as g6_2
                poolBuilder.putAdResponseLists(groupKey, group)
                val updatedPool = poolBuilder.a() as vr0
                manifestBuilder.putPools(poolName, updatedPool)
                manifestBuilder.a() as g1_2
            }
            9 -> {
                val target = receiver as Cancellable
                target.cancel()
                Unit
            }
            // Returns the parsed Intent, or logs the exception through the receiver and returns
            // null when the string is not a valid intent URI; flags 0 means plain parsing.
            10 -> {
                val uri = p1 as String
                try {
                    Intent.parseUri(uri, 0)
                } catch (ex: Exception) {
                    (receiver as pr).b.a("Invalid intent Uri for canOpenIntents gmsg", ex)
                    null
                }
            }
            // One callback object is registered twice, once as a StateCallback and once as an
            // EventCallback, inside a single synchronized block so both registrations happen
            // together.
            11 -> {
                val callback = p1 as CombinedCallback
                val registry = (receiver as xh1).b.j()
                synchronized(registry) {
                    registry.a(callback as StateCallback)
                    registry.a(callback as EventCallback)
                }
                Unit
            }
            // Registers the handler on the receiver's registry while holding that registry's
            // monitor.
            12 -> {
                val handler = p1 as AdHandler
                val registry = (receiver as ah).b.j()
                synchronized(registry) {
                    registry.a(handler)
                }
                Unit
            }
            // NaN in a transform field means the value is not set, so that layer property is left
            // as it is. Pivot and scale are written as pairs: when only one half is set, the other
            // falls back to the default, for example pivotFractionX 0.2 with pivotFractionY NaN
            // gives an origin of (0.2, 0.5).
            13 -> {
                val scope = p1 as LayerScope
                val transform = receiver as LayerTransform
                if (!transform.pivotFractionX.isNaN() || !transform.pivotFractionY.isNaN()) {
                    val origin = Graphics.transformOrigin(
                        if (!transform.pivotFractionX.isNaN()) transform.pivotFractionX else 0.5f,
                        if (!transform.pivotFractionY.isNaN()) transform.pivotFractionY else 0.5f
                    )
                    (scope as MutableLayerScope).setTransformOrigin(origin)
                }
                if (!transform.rotationX.isNaN()) {
                    val rotationX = transform.rotationX
                    (scope as MutableLayerScope).setRotationX(rotationX)
                }
                if (!transform.rotationY.isNaN()) {
                    val rotationY = transform.rotationY
                    (scope as MutableLayerScope).setRotationY(rotationY)
                }
                if (!transform.rotationZ.isNaN()) {
                    val rotationZ = transform.rotationZ
                    (scope as MutableLayerScope).setRotationZ(rotationZ)
                }
                if (!transform.translationX.isNaN()) {
                    val translationX = transform.translationX
                    (scope as MutableLayerScope).setTranslationX(translationX)
                }
                if (!transform.translationY.isNaN()) {
                    val translationY = transform.translationY
                    (scope as MutableLayerScope).setTranslationY(translationY)
                }
                if (!transform.shadowElevation.isNaN()) {
                    val elevation = transform.shadowElevation
                    (scope as MutableLayerScope).setShadowElevation(elevation)
                }
                // A missing scale half defaults to 1, so setting only scaleX to 2 still writes
                // scaleY as 1 instead of leaving the old value.
                if (!transform.scaleX.isNaN() || !transform.scaleY.isNaN()) {
                    val scaleX = if (!transform.scaleX.isNaN()) transform.scaleX else 1.0f
                    val layerScope = scope as MutableLayerScope
                    layerScope.setScaleX(scaleX)
                    layerScope.setScaleY(if (!transform.scaleY.isNaN()) transform.scaleY else 1.0f)
                }
                if (!transform.alpha.isNaN()) {
                    val alpha = transform.alpha
                    (scope as MutableLayerScope).setAlpha(alpha)
                }
                Unit
            }
            // Visitor for a tree walk: detached nodes make the walk skip their whole subtree. For
            // an attached node with a linked node, a new dispatcher with the same owner and tag
            // checks the linked node first and walks into its descendants only when that check
            // says to continue, so the same rules apply all the way down.
            14 -> {
                val treeNode = p1 as TreeNode
                if (!treeNode.node.isAttached) {
                    TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    val linked = treeNode.linkedNode
                    val action = TraversalAction.ContinueTraversal
                    if (linked != null) {
                        val owner = receiver as TreeOwner
                        val linkedNode = linked as TreeNode
                        val visitor = LambdaDispatcher(owner, 14)
                        if (visitor.invoke(linkedNode) == action) {
                            NodeTraversal.visitDescendants(linkedNode, visitor)
                        }
                    }
                    // The link and its value are cleared after the linked subtree is handled, so a
                    // later walk does not visit it again through this node.
                    treeNode.linkedNode = null
                    treeNode.linkedValue = null
                    action
                }
            }
            // Runs the custom draw block first and then the content, so the content is painted
            // over whatever the block drew.
            15 -> {
                val drawingScope = p1 as DrawingScope
                (receiver as DrawBlock).invoke(drawingScope)
                (drawingScope as ContentDrawer).drawContent()
                Unit
            }
            // The stored elevation is in density-independent units and is scaled by the layer's
            // density, for example 4 at density 2.5 gives 10; shape, clip and both shadow colors
            // are copied from the element as they are.
            16 -> {
                val scope = p1 as LayerScope
                val element = receiver as ShadowGraphicsLayerElement
                val elevation = element.c
                val layerScope = scope as MutableLayerScope
                layerScope.setShadowElevation(layerScope.density() * elevation)
                layerScope.setShape(element.d)
                layerScope.setClip(element.e)
                layerScope.setAmbientShadowColor(element.f)
                layerScope.setSpotShadowColor(element.g)
                Unit
            }
            // Only sets the failed flag on the stream state; nothing else is changed.
            17 -> {
                val state = receiver as StreamState
                state.failed = true
                Unit
            }
            // Copies every setting onto the layer scope. Camera distance and compositing strategy
            // are written directly, so their change bits 0x800 and 0x8000 are added to
            // mutatedFields by hand, and only when the new value differs, which leaves the mask
            // untouched for unchanged values.
            18 -> {
                val scope = p1 as LayerScope
                val settings = receiver as LayerSettings
                val scaleX = settings.scaleX
                val layerScope = scope as MutableLayerScope
                layerScope.setScaleX(scaleX)
                layerScope.setScaleY(settings.scaleY)
                layerScope.setAlpha(settings.alpha)
                layerScope.setTranslationX(settings.translationX)
                layerScope.setTranslationY(settings.translationY)
                layerScope.setShadowElevation(settings.shadowElevation)
                layerScope.setRotationX(settings.rotationX)
                layerScope.setRotationY(settings.rotationY)
                layerScope.setRotationZ(settings.rotationZ)
                val cameraDistance = settings.cameraDistance
                if (layerScope.cameraDistance != cameraDistance) {
                    layerScope.mutatedFields = layerScope.mutatedFields or 0x800
                    layerScope.cameraDistance = cameraDistance
                }
                layerScope.setTransformOrigin(settings.transformOrigin)
                layerScope.setShape(settings.shape)
                layerScope.setClip(settings.clip)
                layerScope.setRenderEffect(settings.renderEffect)
                layerScope.setAmbientShadowColor(settings.ambientShadowColor)
                layerScope.setSpotShadowColor(settings.spotShadowColor)
                val strategy = settings.compositingStrategy
                if (!StrategyCodes.same(layerScope.compositingStrategy, strategy)) {
                    layerScope.mutatedFields = layerScope.mutatedFields or 0x8000
                    layerScope.compositingStrategy = strategy
                }
                Unit
            }
            19 -> {
                // A collection that contains itself prints "(this)" instead of recursing
                if (p1 === receiver as MapView) "(this)" else p1.toString()
            }
            // Uses the same self-reference guard as tag 19, applied to a set view instead of a map
            // view.
            20 -> {
                if (p1 === receiver as SetView) "(this)" else p1.toString()
            }
            // Lets the paint source draw itself onto the given target.
            21 -> {
                val target = p1 as DrawTarget
                val source = receiver as PaintSource
                source.drawTo(target)
                Unit
            }
            // The optional callback runs after record has finished, so it sees the scope in its
            // recorded state.
            22 -> {
                val scope = p1 as RecordingScope
                val recorder = receiver as Recorder
                recorder.record(scope)
                val callback = recorder.onRecorded
                if (callback != null) {
                    (callback as Function1<Any?, Any?>).invoke(scope)
                }
                Unit
            }
            // A key with no stored state yields PackedValue(0L) instead of null.
            23 -> {
                val lookup = receiver as StateLookup
                val holder = lookup.states.find(p1) as ValueHolder?
                val packed = if (holder != null) {
                    (holder.value as PackedValue).packed
                } else {
                    0L
                }
                PackedValue(packed)
            }
            24 -> { // Clamps the components into their valid ranges before converting
                // Lightness and alpha are limited to 0 to 1 and both color axes to -0.5 to 0.5;
                // for example lightness 1.3 becomes 1.0 and greenRed -0.7 becomes -0.5. The
                // clamped color is built in the Lab space and then converted into the receiver's
                // color space.
                val components = p1 as LabComponents
                val space = receiver as SpaceDefinition
                val min = 0.0f
                val max = 1.0f
                val originalL = components.lightness
                val clampedL = (if (originalL < min) min else originalL).coerceAtMost(max)
                val originalA = components.greenRed
                val clampedA = (if (originalA < -0.5f) -0.5f else originalA).coerceAtMost(0.5f)
                val originalB = components.blueYellow
                val clampedB = (if (originalB < -0.5f) -0.5f else originalB).coerceAtMost(0.5f)
                val min_ = 0.0f
                val max_ = 1.0f
                val originalAlpha = components.alpha
                val clampedAlpha = (if (originalAlpha < min_) min_ else originalAlpha).coerceAtMost(max_)
                val color = Graphics.labColor(clampedL, clampedA, clampedB, clampedAlpha, KnownSpaces.labSpace)
                val converted = PackedColor.convert(color, space)
                PackedColor(converted)
            }
            // Builds the border draw for the current size and caches the result. When the width in
            // pixels is negative or the smaller side of the size is zero, the result is the empty
            // draw.
            25 -> {
                val cacheScope = p1 as CacheScope
                val border = receiver as BorderDrawer
                val borderWidth = border.width
                val drawResult = if (cacheScope.density() * borderWidth >= 0.0f &&
                    SizeMath.minDimension(cacheScope.context.packedSize()) > 0.0f
                ) {
                    // A zero width draws a one-pixel line; otherwise the width in pixels is
                    // rounded up, for example 1.5 at density 2 gives 3.
                    var strokeWidth = 1.0f
                    if (!Dimension.same(border.width, 0.0f)) {
                        val width = border.width
                        strokeWidth = Math.ceil((cacheScope.density() * width).toDouble()).toFloat()
                    }
                    val minDimension = SizeMath.minDimension(cacheScope.context.packedSize())
                    val divisor = 2.0f
                    // The stroke is capped at half the smaller side, rounded up, so the two
                    // opposite borders can never overlap by more than that; a 3 px stroke on a 100
                    // by 40 box stays 3, while 30 px on a 40 px side becomes 20.
                    val strokeWidthPx = Math.min(strokeWidth, Math.ceil((minDimension / divisor).toDouble()).toFloat())
                    // The stroke is centered on a rectangle inset by half its width, so its outer
                    // edge meets the bounds; with a 4 px stroke on 100 by 50 the inset rectangle
                    // starts at (2, 2) and is 96 by 46.
                    val halfStroke = strokeWidthPx / divisor
                    val topLeft = OffsetPacking.pack(halfStroke, halfStroke)
                    val borderSize = SizePacking.pack(
                        SizeMath.width(cacheScope.context.packedSize()) - strokeWidthPx,
                        SizeMath.height(cacheScope.context.packedSize()) - strokeWidthPx
                    )
                    val doubleStroke = strokeWidthPx * divisor
                    // The stroke covers the whole shape, so it is filled instead of stroked
                    val fillArea = doubleStroke > SizeMath.minDimension(cacheScope.context.packedSize())
                    val outline = border.shape.createOutline_Pq9zytI(
                        cacheScope.context.packedSize(),
                        cacheScope.context.layoutDirection,
                        cacheScope
                    )
                    if (outline is PathOutline) {
                        val brush = border.brush
                        if (!fillArea) {
                            // Renders the border into a cached offscreen image
                            val tintFilter: TintFilter?
                            val colorConfig: Int
                            // A solid brush becomes a tint filter with blend code 5 and image
                            // config 1; API 29 and later build the filter through BlendFilters,
                            // older versions use a PorterDuffColorFilter. Any other brush gets no
                            // filter and config 0.
                            if (brush is SolidFill) {
                                val tint = brush.color
                                val filter: ColorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    BlendFilters.instance.create(tint, 5)
                                } else {
                                    val argb = Graphics.toArgb(tint)
                                    val mode = Graphics.toPorterDuffMode(5)
                                    PorterDuffColorFilter(argb, mode)
                                }
                                tintFilter = TintFilter(tint, 5, filter)
                                colorConfig = 1
                            } else {
                                tintFilter = null
                                colorConfig = 0
                            }
                            val bounds = outline.path.bounds()
                            // The border's cache object and its path are created once and reused
                            // by later calls; the path is reset each time before it is rebuilt.
                            if (border.cache == null) {
                                border.cache = BorderCache()
                            }
                            val pathCache = border.cache!!
                            var path = pathCache.path
                            if (path == null) {
                                path = Graphics.newPath()
                                pathCache.path = path
                            }
                            val platformPath = path as PlatformPath
                            platformPath.reset()
                            // The cached path becomes the outline's bounding rectangle combined
                            // with the outline path using operation 0.
                            Contour.addRect(path, bounds)
                            platformPath.combine(platformPath, outline.path, 0)
                            val imageRef = Ref.ObjectRef<ImageBuffer>()
                            val imageSize = IntSizePacking.pack(
                                Math.ceil(bounds.width().toDouble()).toFloat().toInt(),
                                Math.ceil(bounds.height().toDouble()).toFloat().toInt()
                            )
                            val imageCache = border.cache!!
                            var image = imageCache.image
                            var canvas = imageCache.canvas
                            val currentConfig = if (image != null) ImageConfig(image.config()) else null
                            var configMatches = false
                            // An existing image with config 0 is accepted as it is; any other
                            // existing image is kept only when its config equals the one picked
                            // for this brush.
                            if (currentConfig == null || !ImageConfig.same(currentConfig.value, 0)) {
                                var existingConfig: ImageConfig? = null
                                if (image != null) {
                                    existingConfig = ImageConfig(image.config())
                                }
                                if (existingConfig != null && colorConfig == existingConfig.value) {
                                    configMatches = true
                                }
                            } else {
                                configMatches = true
                            }
                            // The image and canvas are rebuilt when either is missing, when the
                            // current size is larger than the bitmap in either direction, or when
                            // the config does not match; otherwise the older, possibly larger
                            // bitmap is reused.
                            if (image == null || canvas == null ||
                                SizeMath.width(cacheScope.context.packedSize()) > image.bitmap.width ||
                                SizeMath.height(cacheScope.context.packedSize()) > image.bitmap.height ||
                                !configMatches
                            ) {
                                image = Graphics.createImage((imageSize shr 32).toInt(), (imageSize and 0xffffffffL).toInt(), colorConfig)
                                imageCache.image = image
                                canvas = Graphics.createCanvas(image)
                                imageCache.canvas = canvas
                            }
                            // The offscreen scope is shared through the cache, so its density,
                            // layout direction, canvas and size are saved here and restored after
                            // drawing, leaving it as it was before this call.
                            var offscreen = imageCache.drawScope
                            if (offscreen == null) {
                                offscreen = OffscreenScope()
                                imageCache.drawScope = offscreen
                            }
                            val drawSize = IntSizePacking.toSize(imageSize)
                            val layoutDirection = cacheScope.context.layoutDirection
                            val params = offscreen.params
                            val previousDensity = params.density
                            val previousLayoutDirection = params.layoutDirection
                            val previousCanvas = params.canvas
                            val previousSize = params.size
                            params.density = cacheScope
                            params.layoutDirection = layoutDirection
                            params.canvas = canvas
                            params.size = drawSize
                            canvas.save()
                            // Clears the image first, so pixels left from an earlier border do not
                            // show through.
                            DrawTarget.drawRectWithDefaults(offscreen, PackedColor.clearColor, drawSize, 58)
                            // Shifts the drawing so the top-left corner of the outline's bounds
                            // lands at the image origin; the finally block shifts it back even
                            // when drawing throws.
                            val translateX = -bounds.left
                            val translateY = -bounds.top
                            val drawContext = offscreen.drawContext
                            (drawContext.transform as G_2).z(translateX, translateY)
                            try {
                                // The outline is drawn with a stroke twice the border width,
                                // centered on the path, so the part on each side of the outline is
                                // as wide as the border.
                                DrawTarget.drawPathWithDefaults(
                                    offscreen,
                                    outline.path,
                                    brush,
                                    0.0f,
                                    StrokeStyle(0, 0, doubleStroke, 0.0f, 30),
                                    52
                                )
                                val one = 1.0f
                                // The combined path is then drawn scaled about the center by one
                                // extra pixel across each dimension, for example (100 + 1) / 100 =
                                // 1.01 for a 100 px wide image; the canvas state and current size
                                // are restored afterwards.
                                val scaleX = (SizeMath.width(offscreen.size()) + one) / SizeMath.width(offscreen.size())
                                val scaleY = (SizeMath.height(offscreen.size()) + one) / SizeMath.height(offscreen.size())
                                val center = offscreen.center()
                                val savedSize = drawContext.currentSize()
                                drawContext.canvas().save()
                                try {
                                    (drawContext.transform as G_2).x(scaleX, scaleY, center)
                                    DrawTarget.drawPathWithDefaults(offscreen, path, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.canvas().restore()
                                    drawContext.setCurrentSize(savedSize)
                                }
                            } finally {
                                (drawContext.transform as G_2).z(-translateX, -translateY)
                            }
                            canvas.restore()
                            params.density = previousDensity
                            params.layoutDirection = previousLayoutDirection
                            params.canvas = previousCanvas
                            params.size = previousSize
                            // prepareToDraw is called on the finished bitmap before the cached
                            // draw that will paint it is returned, together with its bounds, size
                            // and tint filter.
                            image.bitmap.prepareToDraw()
                            imageRef.element = image
                            return cacheScope.onDraw(CachedBorderDraw(bounds, imageRef, imageSize, tintFilter))
                        }
                        // When the stroke covers the whole shape, the outline path is drawn
                        // directly with the brush instead of through the offscreen image.
                        cacheScope.onDraw(PathDrawLambda(10, outline, brush))
                    } else if (outline is RoundRectOutline) {
                        val brush = border.brush
                        val isSimple = RoundRects.isSimple(outline.roundRect)
                        val roundRect = outline.roundRect
                        // A simple rounded rectangle has equal corners, so the top-left radius
                        // stands for all four and no path is built.
                        if (isSimple) {
                            val stroke = StrokeStyle(0, 0, strokeWidthPx, 0.0f, 30)
                            val cornerRadius = roundRect.topLeftRadius
                            cacheScope.onDraw(
                                RoundBorderDraw(fillArea, brush, cornerRadius, halfStroke, strokeWidthPx, topLeft, borderSize, stroke)
                            )
                        } else {
                            if (border.cache == null) {
                                border.cache = BorderCache()
                            }
                            val pathCache = border.cache!!
                            var path = pathCache.path
                            if (path == null) {
                                path = Graphics.newPath()
                                pathCache.path = path
                            }
                            val platformPath = path as PlatformPath
                            platformPath.reset()
                            Contour.addRoundRect(platformPath, roundRect)
                            // The inner rectangle is inset by the full stroke width on every side
                            // and its radii shrink by the same amount; on a 100 by 60 rect with a
                            // 3 px stroke it spans 3 to 97 by 3 to 57.
                            if (!fillArea) {
                                // Cuts the inner rounded rect out of the outer one
                                val innerPath = Graphics.newPath()
                                val innerRight = roundRect.width() - strokeWidthPx
                                val innerBottom = roundRect.height() - strokeWidthPx
                                val topLeftRadius = CornerMath.shrink(strokeWidthPx, roundRect.topLeftRadius)
                                val topRightRadius = CornerMath.shrink(strokeWidthPx, roundRect.topRightRadius)
                                val bottomLeftRadius = CornerMath.shrink(strokeWidthPx, roundRect.bottomLeftRadius)
                                val bottomRightRadius = CornerMath.shrink(strokeWidthPx, roundRect.bottomRightRadius)
                                Contour.addRoundRect(
                                    innerPath,
                                    RoundedRect(
                                        strokeWidthPx,
                                        strokeWidthPx,
                                        innerRight,
                                        innerBottom,
                                        topLeftRadius,
                                        topRightRadius,
                                        bottomRightRadius,
                                        bottomLeftRadius
                                    )
                                )
                                platformPath.combine(platformPath, innerPath, 0)
                            }
                            // The path is drawn as it stands, so when fillArea holds the whole
                            // rounded rectangle is filled.
                            cacheScope.onDraw(PathDrawLambda(11, platformPath, brush))
                        }
                    } else {
                        // Path, rounded-rect and rect are the only outline kinds handled; any
                        // other kind throws.
                        if (outline !is RectOutline) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = border.brush
                        // When filled, the rectangle covers the whole size from the origin;
                        // otherwise it is stroked on the inset rectangle so the stroke stays
                        // within the bounds.
                        val drawTopLeft = if (fillArea) 0L else topLeft
                        val drawSize = if (fillArea) cacheScope.context.packedSize() else borderSize
                        val style = if (fillArea) FillStyle.instance else StrokeStyle(0, 0, strokeWidthPx, 0.0f, 30)
                        cacheScope.onDraw(RectDrawLambda(brush, drawTopLeft, drawSize, style, 1))
                    }
                } else {
                    cacheScope.onDraw(EmptyDraw.instance)
                }
                drawResult
            }
            // Taps are ignored while the handler is disabled.
            26 -> {
                val tapHandler = receiver as TapHandler
                if (tapHandler.enabled) {
                    val onTap = tapHandler.onTap
                    onTap.invoke()
                }
                Unit
            }
            27 -> { // Applies the delta within the bounds and keeps the fractional rest for the next call
                // Example of clamping: value 10, remainder 0.3, delta 2.4 and max 12 give a target
                // of 12.7, clamped to 12; 2.0 is consumed, the value becomes 12, the remainder 0,
                // and 2.0 is returned.
                val delta = (p1 as Number).toFloat()
                val scroll = receiver as ScrollPosition
                val target = scroll.value.getInt() + delta + scroll.remainder
                val clamped = target.coerceIn(0.0f, scroll.maxValue.getInt().toFloat())
                // Unclamped example: value 10, remainder 0.3, delta 1.4 and max 100 give 11.7, so
                // 1.7 is consumed, the value rounds to 12, the remainder becomes -0.3 and the full
                // delta 1.4 is returned.
                val notClamped = target == clamped
                val current = scroll.value
                val consumed = clamped - current.getInt()
                val rounded = Math.round(consumed)
                current.setInt(current.getInt() + rounded)
                scroll.remainder = consumed - rounded
                if (notClamped) delta else consumed
            }
            // Wraps the packed offset in a PointerPosition and publishes it as the tracker's
            // current position.
            28 -> {
                val offset = (p1 as PackedOffset).packed
                val position = PointerPosition(offset)
                val tracker = receiver as PositionTracker
                tracker.position.value = position
                Unit
            }
            else -> {
                // Any other tag runs the receiver as a PendingAction.
                val action = receiver as PendingAction
                action.invoke()
                Unit
            }
        }
    }
}
