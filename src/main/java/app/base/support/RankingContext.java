/*
 * The ranking a GraphRankComparator belongs to; the comparator keeps it without reading it.
 */
package app.base.support;

class RankingContext
{
}
