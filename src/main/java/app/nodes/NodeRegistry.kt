/*
 * Wraps a Koin instance with a set of scope qualifiers and a concurrent map of scopes by id. init
 * seeds both with one root scope whose qualifier and id are "_".
 */
package app.nodes

import org.koin.core.scope.Scope as Node
import org.koin.core.qualifier.Qualifier as NodeKey
import org.koin.core.qualifier.StringQualifier as NodeName
import org.koin.core.Koin as StorageContext
import java.util.concurrent.ConcurrentHashMap

class NodeRegistry (val context: StorageContext) {
    val nodeKeys: HashSet<NodeKey> = HashSet()
    val nodesByName: MutableMap<String, Node> = ConcurrentHashMap()

    val rootNode: Node

    init {
        rootNode = Node(ROOT_NODE_NAME, "_", true, context)
        nodeKeys.add(rootNode.scopeQualifier)
        nodesByName[rootNode.id] = rootNode
    }

    companion object {
        /**
         * Always null.
         */
        @JvmField
        val EMPTY: NodeRegistry? = null

        @JvmField
        val ROOT_NODE_NAME = NodeName("_")
    }
}
