/*
 * Holds reasoner settings injected through setters: the ontology model spec, Jena and Pellet
 * rule-set resources, a collection of ontologies to prepare, and whether the schema is bound to
 * the reasoner. Unset values stay null and the flag false. Nothing here reads the rule resources
 * or checks the values; the getters hand back exactly what was set.
 */
package de.gallelor.sbse.kontor.ontology.api.impl.jena;

import com.hp.hpl.jena.ontology.OntModelSpec;

import java.util.Collection;

import org.springframework.core.io.Resource;

public class JenaReasonerConfig {

	/** The spec. */
	private OntModelSpec spec;
	
	/** The jena rule set. */
	private Resource jenaRuleSet = null;

	/** The pellet rule set. */
	private Resource pelletRuleSet = null;
	
	private Collection<Resource> prepareOntologies = null;
	
	private boolean isBindSchemaToReasoner = false;

	public void setOntModelSpec(OntModelSpec spec) {
		this.spec = spec;
	}

	public void setJenaRuleSet(Resource jenaRuleSet) {
		this.jenaRuleSet = jenaRuleSet;
	}

	public void setPelletRuleSet(Resource pelletRuleSet) {
		this.pelletRuleSet = pelletRuleSet;
	}

	public void setBindSchemaToReasoner(boolean isBindSchemaToReasoner) {
		this.isBindSchemaToReasoner = isBindSchemaToReasoner;
	}

	public boolean isBindSchemaToReasoner() {
		return isBindSchemaToReasoner;
	}

	public Resource getJenaRuleSet() {
		return jenaRuleSet;
	}

	public Resource getPelletRuleSet() {
		return pelletRuleSet;
	}

	public OntModelSpec getOntModelSpec() {
		return spec;
	}

	public Collection<Resource> getPrepareOntologies() {
		return prepareOntologies;
	}

	public void setPrepareOntologies(Collection<Resource> prepareOntologies) {
		this.prepareOntologies = prepareOntologies;
	}

}
