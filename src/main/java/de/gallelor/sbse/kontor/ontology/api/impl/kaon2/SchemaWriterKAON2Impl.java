package de.gallelor.sbse.kontor.ontology.api.impl.kaon2;

import de.gallelor.sbse.kontor.ontology.api.SchemaWriter;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

import java.util.ArrayList;
import java.util.List;

import org.semanticweb.kaon2.api.KAON2Exception;
import org.semanticweb.kaon2.api.KAON2Manager;
import org.semanticweb.kaon2.api.OntologyChangeEvent;
import org.semanticweb.kaon2.api.owl.axioms.DataPropertyDomain;
import org.semanticweb.kaon2.api.owl.axioms.ObjectPropertyDomain;
import org.semanticweb.kaon2.api.owl.axioms.ObjectPropertyRange;
import org.semanticweb.kaon2.api.owl.axioms.SubClassOf;
import org.semanticweb.kaon2.api.owl.elements.OWLClass;

/**
 * Writes the Schema information into the KAON2 Knowledge Base
 *
 */

public class SchemaWriterKAON2Impl implements SchemaWriter {
    /**
     * Only held here; every method reads the ontology through it, so it must be set before any add
     * call.
     */
    private KBaseKAON2Impl kBase;
    /**
     * Shared by all instances; addConcept(Concept) asserts each new class as a subclass of this
     * one, giving it a parent in the hierarchy.
     */
    private static OWLClass owlThing = KAON2Manager.factory().owlClass("http://www.w3.org/2002/07/owl#Thing");

    // constructor
    public SchemaWriterKAON2Impl(KBaseKAON2Impl kBase) {
        this.kBase = kBase;
    }

    /**
     * Add an OWL Class / Concept to the knowledge base.
     * The concept is asserted as sub-class of owl:Thing and indexed afterwards.
     *
     * @param concept
     */
    public void addConcept(Concept concept) {
        // Each method builds one change list and applies it in a single applyChanges call, so the
        // axioms of one request go in together.
        List<OntologyChangeEvent> list = new ArrayList();
        OWLClass newNode = KAON2Manager.factory().owlClass(concept.getURI());
        SubClassOf c = KAON2Manager.factory().subClassOf(newNode, owlThing);
        list.add(new OntologyChangeEvent(c, OntologyChangeEvent.ChangeType.ADD));
        try {
            // A KAON2Exception is thrown on, and the concept is then not indexed.
            this.kBase.getOntology().applyChanges(list);
        } catch (KAON2Exception e) {
            throw new IllegalStateException(e.toString());
        }
        kBase.indexConcept(concept);
    }

    /**
     * @param concept
     * @param superConcept
     * @throws KBContentException Add Under-Concept → Over-Concept as a subclassof relation.
     */
    public void addConcept(Concept concept, Concept superConcept) throws KBContentException {
        // Same steps as addConcept(Concept) but with the given super concept as parent instead of
        // owl:Thing.
        List<OntologyChangeEvent> list = new ArrayList();
        OWLClass c = KAON2Manager.factory().owlClass(concept.getURI());
        OWLClass sc = KAON2Manager.factory().owlClass(superConcept.getURI());
        SubClassOf subclass = KAON2Manager.factory().subClassOf(c, sc);
        list.add(new OntologyChangeEvent(subclass, OntologyChangeEvent.ChangeType.ADD));
        try {
            this.kBase.getOntology().applyChanges(list);
        } catch (KAON2Exception e) {
            throw new KBContentException(e.toString());
        }
        // Indexing also happens here, unlike addSuperConcept, which only adds the axiom.
        kBase.indexConcept(concept);
    }


    /**
     * Add a Datatype Property to Knowledge Base with the domain.
     *
     * @param prop
     * @param domain
     * @throws KBContentException
     */
    public void addDatatypeProperty(DatatypeProperty prop, List<Concept> domain) throws KBContentException {
        List<OntologyChangeEvent> changes = new ArrayList();
        org.semanticweb.kaon2.api.owl.elements.DataProperty dp = KAON2Manager.factory().dataProperty(prop.getURI());

        // One domain axiom per concept; an empty list adds no domain axiom.
        for (Concept c : domain) {
            OWLClass oc = KAON2Manager.factory().owlClass(c.getURI());
            DataPropertyDomain dom = KAON2Manager.factory().dataPropertyDomain(dp, oc);
            changes.add(new OntologyChangeEvent(dom, OntologyChangeEvent.ChangeType.ADD));
        }
        try {
            this.kBase.getOntology().applyChanges(changes);
        } catch (KAON2Exception e) {
            throw new KBContentException(e.toString());
        }
    }

    /**
     * Add an Object Property to Knowledge Base with the domain and range.
     *
     * @param prop
     * @param domain
     * @param range
     * @throws KBContentException
     */
    public void addObjectProperty(ObjectProperty prop, List<Concept> domain, List<Concept> range)
            throws KBContentException {
        List<OntologyChangeEvent> changes = new ArrayList();
        org.semanticweb.kaon2.api.owl.elements.ObjectProperty op = KAON2Manager.factory().objectProperty(prop.getURI());

        // One domain axiom per concept; an empty list adds no domain axiom.
        for (Concept c : domain) {
            OWLClass oc = KAON2Manager.factory().owlClass(c.getURI());
            ObjectPropertyDomain dom = KAON2Manager.factory().objectPropertyDomain(op, oc);
            changes.add(new OntologyChangeEvent(dom, OntologyChangeEvent.ChangeType.ADD));
        }

        // Range axioms follow the domain axioms in the same list; an empty range list adds none.
        for (Concept c : range) {
            OWLClass oc = KAON2Manager.factory().owlClass(c.getURI());
            ObjectPropertyRange rn = KAON2Manager.factory().objectPropertyRange(op, oc);
            changes.add(new OntologyChangeEvent(rn, OntologyChangeEvent.ChangeType.ADD));
        }
        try {
            // Domain and range go in one batch.
            this.kBase.getOntology().applyChanges(changes);
        } catch (KAON2Exception e) {
            throw new KBContentException(e.toString());
        }
    }

    /**
     * @throws KBContentException Add the Sub concept as a under-concept for the over-concept in
     *                            Knowledge Base.
     */
    public void addSuperConcept(Concept subconcept, Concept overconcept) throws KBContentException {
        // Adds only the subclass axiom and does not re-index the sub concept.
        List<OntologyChangeEvent> list = new ArrayList<OntologyChangeEvent>();
        OWLClass c = KAON2Manager.factory().owlClass(subconcept.getURI());
        OWLClass sc = KAON2Manager.factory().owlClass(overconcept.getURI());
        SubClassOf subclass = KAON2Manager.factory().subClassOf(c, sc);
        list.add(new OntologyChangeEvent(subclass, OntologyChangeEvent.ChangeType.ADD));
        try {
            this.kBase.getOntology().applyChanges(list);
        } catch (KAON2Exception e) {
            throw new KBContentException(e.toString());
        }
    }
}
