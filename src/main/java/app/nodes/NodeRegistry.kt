package app.nodes

import app.di.lookup.Node
import keys.NodeKey
import keys.NodeName
import storage.StorageContext
import java.util.concurrent.ConcurrentHashMap

class NodeRegistry (val context: StorageContext) {
    val nodeKeys: HashSet<NodeKey> = HashSet()
    val nodesByName: MutableMap<String, Node> = ConcurrentHashMap()

    val rootNode: Node

    init {
        rootNode = Node(ROOT_NODE_NAME, "_", true, context)
        nodeKeys.add(rootNode.key)
        nodesByName[rootNode.name] = rootNode
    }

    companion object {
        @JvmField
        val EMPTY: NodeRegistry? = null

        @JvmField
        val ROOT_NODE_NAME = NodeName("_")
    }
}
