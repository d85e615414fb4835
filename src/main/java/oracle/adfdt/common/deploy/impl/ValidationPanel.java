/*
 * Lets the user choose, with two exclusive radio buttons, whether validation problems in an ADF
 * library deployment are ignored or stop it, and stores that choice as the profile's
 * validation-is-an-error flag. The constructor builds a hint label whose link opens a help topic,
 * the radio group and a filler. onEntry selects the button that matches the profile, and onExit
 * stores whether Stop is selected. Both methods return early for profiles that are not
 * AdfLibraryProfile.
 */
package oracle.adfdt.common.deploy.impl;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

import oracle.adfdt.common.deploy.impl.res.Bundle;
import oracle.ide.controls.GridBagConstants;
import oracle.ide.help.HelpSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.RichHintLabel;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;

public class ValidationPanel extends DefaultTraversablePanel 
    implements GridBagConstants 
{
    /**
     * The same topic ID serves both the hint link's action and setHelpID, so F1 and the link open
     * the same page.
     */
    private static final String HELP_TOPIC_ID = "f1_adflibjar_dep_valid_html";

    public ValidationPanel() 
    {
        Border stdBorder= BorderFactory.createEmptyBorder(5, 5, 5, 5);
        Border topBorder= BorderFactory.createEmptyBorder(0, 0, 10, 5);
        String HINT_ACTION= "validationHelp";
        RichHintLabel hintText= new RichHintLabel();
        // HINT_ACTION is passed as the format argument so that the preamble text can name the
        // action registered below; the two names must stay equal or the link does nothing.
        hintText.setHtmlText(
            MessageFormat.format(
                Bundle.get(Bundle.VALIDATION_PANEL_PREAMBLE),
                HINT_ACTION));
        hintText.setForeground(Colors.HINT_TEXT);
        //add a border
        hintText.setBorder(topBorder);
        // Clicking the hint link jumps the IDE help system to this panel's topic.
        hintText.registerAction(HINT_ACTION, new AbstractAction() {
            public void actionPerformed(ActionEvent e)
            {
                HelpSystem.getHelpSystem().goTo(HELP_TOPIC_ID);
            }
        });
        JPanel hintPanel= new JPanel();
        hintPanel.setLayout(new BorderLayout());
        hintPanel.setBorder(BorderFactory.createEmptyBorder());
        hintPanel.add(hintText, BorderLayout.CENTER);

        // Create panel to hold radio buttons
        JPanel radioPanel= new JPanel();
        radioPanel.setLayout(new BorderLayout());

        // Ignore goes above Stop; the BorderLayout leaves CENTER empty, so the two buttons sit
        // stacked together.
        radioPanel.add(btnIgnore, BorderLayout.NORTH);
        radioPanel.add(btnStop, BorderLayout.SOUTH);
        // Group the buttons
        ButtonGroup buttonGroup = new ButtonGroup();

        // The group makes the buttons mutually exclusive. Neither is selected at creation, so the
        // state is undefined until onEntry picks one.
        buttonGroup.add(btnIgnore);
        buttonGroup.add(btnStop);

        // Add button labels
        ResourceUtils.resButton(btnIgnore, 
            Bundle.get(Bundle.VALIDATION_PANEL_IGNORE));
        ResourceUtils.resButton(btnStop,
            Bundle.get(Bundle.VALIDATION_PANEL_STOP));
        
        JPanel fillerPanel= new JPanel();
        
        // The filler fills the CENTER of centerPanel and sets the page's minimum and preferred
        // size below the radio buttons.
        fillerPanel.setMinimumSize(new java.awt.Dimension(200, 100));
        fillerPanel.setPreferredSize(new java.awt.Dimension(220, 200));

        JPanel centerPanel= new JPanel();

        centerPanel.setLayout(new BorderLayout());
        centerPanel.setBorder(BorderFactory.createEmptyBorder());
        centerPanel.add(radioPanel, BorderLayout.NORTH);
        centerPanel.add(fillerPanel, BorderLayout.CENTER);

        this.setLayout(new BorderLayout());
        // The outer 5-pixel border wraps the whole page, while the hint label's own border adds 10
        // pixels below the hint.
        this.setBorder(stdBorder);
        this.add(hintPanel, BorderLayout.NORTH);
        this.add(centerPanel, BorderLayout.CENTER);
        setHelpID(HELP_TOPIC_ID);
    }

    /**
     * Set the initial state of the UI based on the information in the Profile
     * (TraversalContext tc in this case)
     */
    public void onEntry(TraversableContext tc)
    {
        super.onEntry(tc);

        ArchiveProfile profile = ArchiveEditor.getArchiveProfile(tc);
        // For a non-library profile, neither button is changed.
        if (!(profile instanceof AdfLibraryProfile)) {
            return;
        }
        AdfLibraryProfile p= (AdfLibraryProfile)profile;
        // Exactly one button is set on every entry with a library profile: true selects Stop and
        // false selects Ignore.
        if (p.isValidationAnError()) {
            btnStop.setSelected(true);
        } else {
            btnIgnore.setSelected(true);
        }
    }
    
    /**
     * Store the values of this UI in the Profile (TraversableContext
     * tc in this case)
     */
    public void onExit(TraversableContext tc) throws TraversalException
    {
        super.onExit(tc);
        ArchiveProfile profile = ArchiveEditor.getArchiveProfile(tc);
        if (!(profile instanceof AdfLibraryProfile)) {
            return;
        }
        AdfLibraryProfile p= (AdfLibraryProfile)profile;
        // Only Stop's state is stored, so Ignore, or no selection at all, is recorded as false,
        // meaning validation is not an error.
        p.setIsValidationAnError(btnStop.isSelected());
    }


    //~ Field Section ----------------------------------------------------------

    private JRadioButton btnStop= new JRadioButton();
    private JRadioButton btnIgnore= new JRadioButton();
}
