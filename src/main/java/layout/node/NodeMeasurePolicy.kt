/*
 * A layout node that answers measurement queries for its tree node from lookahead-pass data.
 * Intrinsic size queries go to the measure policy of the node given by intrinsicsSource, along
 * with that node's outer lookahead and child measurables. measure records the constraints, marks
 * each child's lookahead pass with measuredBy 3, and applies the tree node's measure policy result
 * to this object. getAlignmentLine lays out the children to read a line's position and records
 * whether the line was used during measure or layout.
 */
package layout.node

class NodeMeasurePolicy : LayoutNodeBase {
    override fun invalidate() {
        // The !! throws when the tree node has no lookahead pass. getAlignmentLine and measure
        // make the same assumption for the tree node and each child.
        val measureState = this.coordinator.treeNode.delegates.lookaheadPass!!
        measureState.onPlaced()
    }

    public override fun maxIntrinsicHeight(width: Int): Int {
        // The query uses the node returned by intrinsicsSource, with its own policy and children,
        // not treeNode directly.
        val owner = this.coordinator.treeNode.intrinsicsSource()
        val policy = owner.policy()
        val node = owner.node as TreeNode
        return policy.maxIntrinsicHeight(
            node.outer.lookahead,
            node.childMeasurables(),
            width
        )
    }

    public override fun minIntrinsicHeight(width: Int): Int {
        val owner = this.coordinator.treeNode.intrinsicsSource()
        val policy = owner.policy()
        val node = owner.node as TreeNode
        return policy.minIntrinsicHeight(
            node.outer.lookahead,
            node.childMeasurables(),
            width
        )
    }

    public override fun minIntrinsicWidth(height: Int): Int {
        val owner = this.coordinator.treeNode.intrinsicsSource()
        val policy = owner.policy()
        val node = owner.node as TreeNode
        return policy.minIntrinsicWidth(
            node.outer.lookahead,
            node.childMeasurables(),
            height
        )
    }

    public override fun getAlignmentLine(line: layout.measure.AlignmentKey): Int {
        var lineValue: Int?
        val measureState = this.coordinator.treeNode.delegates.lookaheadPass!!
        val measurePassDelegate = measureState
        val isLookingAhead = measurePassDelegate.lookingAhead
        val alignmentLines = measurePassDelegate.alignmentLines
        // Usage is tracked only when not looking ahead. In phase 2 the lines are flagged as used
        // during measure, and dirty lines mark both layout and lookahead layout pending. Any other
        // phase flags use during layout.
        if (!isLookingAhead) {
            val result = measurePassDelegate.layoutState
            if (result.phase == 2) {
                alignmentLines.usedDuringMeasure = true
                if (alignmentLines.dirty) {
                    result.layoutPending = true
                    result.lookaheadLayoutPending = true
                }
            } else {
                alignmentLines.usedDuringLayout = true
            }
        }
        // placingForAlignment is true only while layoutChildren runs, so placement in that call
        // can tell it is reading alignment lines. It is cleared afterwards.
        val scope = measurePassDelegate.innerLayer().lookaheadPlacement
        if (scope != null) {
            scope.placingForAlignment = true
        }
        measurePassDelegate.layoutChildren()
        val scope2 = measurePassDelegate.innerLayer().lookaheadPlacement
        if (scope2 != null) {
            scope2.placingForAlignment = false
        }
        lineValue = alignmentLines.positions.get(line)
        // A line missing from positions is reported as Integer.MIN_VALUE, and that value is also
        // cached in alignmentPositions.
        val linePosition = lineValue ?: Integer.MIN_VALUE
        alignmentPositions.put(line, linePosition)
        return linePosition
    }

    public override fun maxIntrinsicWidth(height: Int): Int {
        val owner = this.coordinator.treeNode.intrinsicsSource()
        val policy = owner.policy()
        val node = owner.node as TreeNode
        return policy.maxIntrinsicWidth(
            node.outer.lookahead,
            node.childMeasurables(),
            height
        )
    }

    public override fun measure(constraints: Long): layout.measure.MeasuredItem {
        updateConstraints(constraints)
        val map = this.coordinator
        val tree = map.treeNode.children()
        if (tree.size > 0) {
            val inspectable = tree.content
            var index = 0
            do {
                val measureState = (inspectable[index] as TreeNode).delegates.lookaheadPass!!
                // Each child must have a lookahead pass, or the !! above throws.
                measureState.measuredBy = 3
                index++
            } while (index < tree.size)
        }
        val inner = map.treeNode
        // The policy's result is applied to this object, which is then returned as the measured
        // item.
        LayoutNodeBase.applyMeasureResult(this, inner.measurePolicy.measure_3p2s80s(this, inner.childMeasurables(), constraints))
        return this
    }

    constructor(composeUiNode: NodeOwner) : super(composeUiNode) { }
}
