/*
 * Keeps model actions in insertion order, printing each one as it arrives and skipping any action
 * that equals one already held.
 */
package de.gallelor.sbse.kontor.ontology.api.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("serial")
public class ActionList<E extends ModelAction> implements Iterable<E>
{
	private List<E> actions = new ArrayList<E>();

	public void add(E action)
	{
		System.out.println("Adding: " + action.toString());
		// contains compares with equals, and the action classes here don't override it, so only
		// the same instance counts as a duplicate.
		if (!actions.contains(action))
		{
			actions.add(action);
		}
	}

	@Override
	public Iterator<E> iterator()
	{
		return actions.iterator();
	}
}
