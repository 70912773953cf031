/*
 * Holds a system id tied to one work spec id and generation, with value equality over all three
 * fields.
 */
package app.work

data class SystemIdInfo(val workSpecId: String, val generation: Int, val systemId: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemIdInfo) return false
        if (workSpecId != other.workSpecId) return false
        if (generation != other.generation) return false
        return systemId == other.systemId
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with multiplier 31, consistent with equals.
        var result = workSpecId.hashCode()
        result = 31 * result + generation
        result = 31 * result + systemId
        return result
    }

    override fun toString(): String = "SystemIdInfo(workSpecId=$workSpecId, generation=$generation, systemId=$systemId)"
}
