/*
 * Pairs a measure outcome with its placement scope, and is valid only while the scope's owner node
 * is attached.
 */
package layout.node

data class PlaceableResult(val result: layout.measure.MeasureOutcome, val placeable: PlacementScope) : PlaceableResultBase {
    override fun isValid(): Boolean {
        return this.placeable.ownerNode().isAttached()
    }

    override fun toString(): String {
        return "PlaceableResult(result=" + this.result + ", placeable=" + this.placeable + ')'
    }
}
