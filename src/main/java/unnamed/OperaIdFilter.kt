@file:JvmName("OperaIdFilter")

package unnamed

import com.telnovan.huangmei.data.model.Opera

/**
 * OperaUtils' filterOperasByIds (its companion's, lines kept as they are), on its own for the home
 * board's operas (HomeOperasCacher) while the rest of OperaUtils is out of the build.
 */
        fun filterOperasByIds(ops: ArrayList<Opera>, picked: Array<String>): ArrayList<Opera> {
            // An empty source returns a new empty list even when picked ids are given.
            if (ops.isEmpty()) return arrayListOf()
            // 1. 把原始列表转成 Map<id, Opera>，时间复杂度 O(n)
            val map = HashMap<String, Opera>(ops.size)
            for (op in ops) {
                // With duplicate objectIds the first occurrence wins.
                map.putIfAbsent(op.objectId, op)
            }
            // 2. 按 picked 顺序去 Map 里取值
            val result = ArrayList<Opera>(picked.size)
            for (id in picked) {
                // Ids with no match are skipped. The result follows picked order, and a repeated
                // id adds the same Opera twice.
                val op = map[id] ?: continue
                result.add(op)
            }
            return result
        }
