/*
 * The layout graph: it creates, holds and owns nodes and edges, keeps each node's centre and size
 * and the rank the program gives it, and holds data providers under keys. Node and edge indices
 * are their positions in the graph and follow every removal.
 */
package app.base;

import app.geom.Coordinate;
import app.geom.NodeBox;
import app.graph.DataMap;
import app.graph.Edge;
import app.graph.Node;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LayeredGraph implements GraphSummary {
   static final double DEFAULT_SIZE = 30.0D;
   private final List nodes = new ArrayList();
   private final List edges = new ArrayList();
   /**
    * Node to {centre x, centre y, width, height}.
    */
   private final Map boxes = new HashMap();
   private final DataMap ranks = new DataMap();
   private final Map dataProviders = new HashMap();

   public Node createNode() {
      Node node = new Node(this, this.nodes.size());
      this.nodes.add(node);
      this.boxes.put(node, new double[]{0.0D, 0.0D, DEFAULT_SIZE, DEFAULT_SIZE});
      return node;
   }

   public Edge createEdge(Node source, Node target) {
      Edge edge = new Edge(source, target, this.edges.size());
      this.edges.add(edge);
      return edge;
   }

   public void removeEdge(Edge edge) {
      edge.unlink();
      this.edges.remove(edge);
      reindex(this.edges);
   }

   /**
    * Puts back an edge taken out by removeEdge, as the last edge.
    */
   public void reinsertEdge(Edge edge) {
      edge.link();
      edge.setIndex(this.edges.size());
      this.edges.add(edge);
   }

   /**
    * Takes the node out together with its edges; it keeps its centre and size.
    */
   public void removeNode(Node node) {
      for (NodeCursor edges = node.edges(); edges.ok(); edges.next()) {
         this.removeEdge(edges.current());
      }
      this.nodes.remove(node);
      reindex(this.nodes);
   }

   /**
    * Puts back a node taken out by removeNode, as the last node and without edges.
    */
   public void reinsertNode(Node node) {
      node.setIndex(this.nodes.size());
      this.nodes.add(node);
   }

   private static void reindex(List elements) {
      for (int i = 0; i < elements.size(); i++) {
         Object element = elements.get(i);
         if (element instanceof Node) {
            ((Node)element).setIndex(i);
         } else {
            ((Edge)element).setIndex(i);
         }
      }
   }

   public ElementCursor nodes() {
      return new ElementCursor(new ArrayList(this.nodes));
   }

   public NodeCursor edges() {
      return new NodeCursor(new ArrayList(this.edges));
   }

   public int nodeCount() {
      return this.nodes.size();
   }

   public int edgeCount() {
      return this.edges.size();
   }

   public int getRank(Node node) {
      return this.ranks.getInt(node);
   }

   public void setRank(Node node, int rank) {
      this.ranks.setInt(node, rank);
   }

   public DataMap createNodeMap() {
      return new DataMap();
   }

   /**
    * Empties the map; it holds nothing after disposal.
    */
   public void disposeNodeMap(DataMap map) {
      map.clear();
   }

   private double[] box(Node node) {
      return (double[])this.boxes.get(node);
   }

   public double getX(Node node) {
      return this.box(node)[0];
   }

   public double getY(Node node) {
      return this.box(node)[1];
   }

   public Coordinate getCoordinate(Node node) {
      return new Coordinate(this.getX(node), this.getY(node));
   }

   /**
    * Moves the node's centre to (x, y).
    */
   public void setPosition(Node node, double x, double y) {
      this.box(node)[0] = x;
      this.box(node)[1] = y;
   }

   public void moveNode(Node node, double dx, double dy) {
      this.setPosition(node, this.getX(node) + dx, this.getY(node) + dy);
   }

   public void setSize(Node node, double width, double height) {
      this.box(node)[2] = width;
      this.box(node)[3] = height;
   }

   public NodeBox getNodeBox(Node node) {
      double[] box = this.box(node);
      return new NodeBox(box[0] - box[2] / 2.0D, box[1] - box[3] / 2.0D, box[2], box[3]);
   }

   public DataProvider getDataProvider(Object key) {
      return (DataProvider)this.dataProviders.get(key);
   }

   public void addDataProvider(Object key, DataProvider provider) {
      this.dataProviders.put(key, provider);
   }
}
