package com.zentarix.sdk.network.data.v5.cameraconfig.motiondetector

/**
 * Class presenting motion detection zone on the screen.
 * It uses [Boolean] array to calculate active motion detection zones.
 * Each zone has two-dimensional position - column and row.
 */
data class MotionDetectorZone(
    val columnsCount: Int,
    val rowsCount: Int,
    val data: Array<Boolean>
) {
    /**
     * Builds an all-unchecked grid with one cell per column and row.
     */
    constructor(columnsCount: Int, rowsCount: Int) : this(
        columnsCount,
        rowsCount,
        Array(columnsCount * rowsCount) { false }
    )

    companion object {

        private const val CHECKED_CELL: Char = '1'
        private const val EMPTY_CELL: Char = '0'

        // Cells are read in row-major order and only '1' marks a cell, so any other character is
        // unchecked. A short string leaves the remaining cells unchecked and extra characters are
        // ignored: 3x2 with "101" gives a first row 1,0,1 and an empty second row.
        internal fun valueOf(columnsCount: Int, rowsCount: Int, value: String): MotionDetectorZone {
            require(columnsCount > 0 && rowsCount > 0) {
                "columnsCount and rowsCount must be natural numbers, received: columnsCount=$columnsCount, rowsCount=$rowsCount"
            }

            val data = Array(columnsCount * rowsCount) { id ->
                id < value.length && value[id] == CHECKED_CELL
            }

            return MotionDetectorZone(columnsCount, rowsCount, data)
        }

        private fun zoneMapper(value: Boolean): String = if (value) CHECKED_CELL.toString() else EMPTY_CELL.toString()
    }

    /**
     * Checks if column and row on the screen can be transformed to index in data array
     * @param column position on the screen from 0 to [columnsCount]
     * @param row position on the screen from 0 to [rowsCount]
     * @return true if position can be transformed to index in data array
     */
    fun isValid(column: Int, row: Int): Boolean {
        return column >= 0 && row >= 0 && column < columnsCount && row < rowsCount
    }

    /**
     * Transforms column and row on the screen to index in data array
     * @param column position on the screen from 0 to [columnsCount]
     * @param row position on the screen from 0 to [rowsCount]
     * @param transformation function which receives index of the column and row in data array.
     */
    private inline fun <T> withIndex(
        column: Int,
        row: Int,
        transformation: (index: Int) -> T
    ): T {
        // Throws IllegalArgumentException for a position outside the grid.
        require(isValid(column, row)) {
            "Column and row must fit grid size: column=$column, row=$row, grid=[$columnsCount, $rowsCount]"
        }

        // Row-major index: in a 3-column grid, column 2 of row 1 maps to 1 * 3 + 2 = 5.
        return transformation(row * columnsCount + column)
    }

    /**
     * Converts data array to [String] which would contain `1` if corresponding zone is chosen and
     * `0` otherwise.
     */
    fun convertToString(): String {
        // One character per cell, in the order valueOf reads, so valueOf with the same sizes
        // restores the grid.
        return data.joinToString(separator = "", transform = ::zoneMapper)
    }

    /**
     * Returns if value under column and row on the screen.
     * @param column position on the screen from 0 to [columnsCount]
     * @param row position on the screen from 0 to [rowsCount]
     * @return if cell is checked
     */
    operator fun get(column: Int, row: Int): Boolean {
        return withIndex(column, row, data::get)
    }

    /**
     * Sets value under column and row on the screen.
     * @param column position on the screen from 0 to [columnsCount]
     * @param row position on the screen from 0 to [rowsCount]
     * @param value new value under column and row
     */
    operator fun set(column: Int, row: Int, value: Boolean) {
        withIndex(column, row) { index -> data[index] = value }
    }

    /**
     * Renders zone as String grid, into which lines breaks were inserted.
     */
    fun render(): String {
        // Rows are joined by line breaks, with no trailing break.
        return (0 until rowsCount).joinToString(separator = "\n") { row ->
            (0 until columnsCount).joinToString(separator = "") { column ->
                if (this[column, row]) "1" else "0"
            }
        }
    }

    /**
     * Compares array contents, because the generated data class equality compares arrays by
     * reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MotionDetectorZone

        if (columnsCount != other.columnsCount) return false
        if (rowsCount != other.rowsCount) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    /**
     * Hashes array contents to stay consistent with equals.
     */
    override fun hashCode(): Int {
        var result = columnsCount
        result = 31 * result + rowsCount
        result = 31 * result + data.contentHashCode()
        return result
    }
}
