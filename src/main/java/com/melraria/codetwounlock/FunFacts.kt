/*
 * Supplies the fun fact content: a fixed list of five facts for each game theme, in Serbian or
 * English, and one shared star icon for unlocked entries. List position is the unlock order,
 * because the stored unlock count for a theme is compared against row indexes. factCap measures
 * the English list to limit how many facts can be unlocked.
 */
package com.melraria.codetwounlock

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon of an unlocked fact in the list. */
internal val FunFact.icon: ImageVector get() = Icons.Filled.Star

/** The facts of a theme, in unlock order, in the chosen language. */
internal fun funFacts(theme: GameTheme, sr: Boolean): List<FunFact> = when (theme) {
    // The Serbian and English lists of a theme must keep the same length and order, because the
    // unlock count stored for each theme indexes whichever list the language selects; with a count
    // of 2, the first two entries unlock in both languages.
    GameTheme.NATURE -> if (sr) listOf(
        FunFact("Hobotnica ima tri srca", "Dva srca pumpaju krv kroz škrge, a treće kroz ostatak tela."),
        FunFact("Bambus raste brzo", "Neke vrste bambusa izrastu i do 90 cm za jedan dan."),
        FunFact("Pčele i ples", "Pčele igrom pokazuju drugim pčelama pravac i udaljenost do cveća."),
        FunFact("Najviše drvo", "Najviše poznato drvo, sekvoja Hiperion, visoko je oko 116 metara."),
        FunFact("Koala spava dugo", "Koala spava i do 20 sati dnevno jer joj lišće eukaliptusa daje malo energije."),
    ) else listOf(
        FunFact("An octopus has three hearts", "Two hearts pump blood through the gills and the third through the rest of the body."),
        FunFact("Bamboo grows fast", "Some kinds of bamboo grow up to 90 cm in a single day."),
        FunFact("Bees dance", "Bees dance to show other bees the direction and distance to flowers."),
        FunFact("The tallest tree", "The tallest known tree, a redwood named Hyperion, is about 116 metres tall."),
        FunFact("Koalas sleep a lot", "A koala sleeps up to 20 hours a day because eucalyptus leaves give it little energy."),
    )
    // Adding a fact to only one language would change factCap, which counts the English list,
    // without adding a matching row in the other language.
    GameTheme.SCIENCE -> if (sr) listOf(
        FunFact("Prvi računarski bag", "Godine 1947. pravi moljac pronađen je u releju računara Harvard Mark II."),
        FunFact("Svetlost sa Sunca", "Sunčevoj svetlosti treba oko 8 minuta i 20 sekundi da stigne do Zemlje."),
        FunFact("Binarni sistem", "Računari sve brojeve čuvaju pomoću samo dve cifre: 0 i 1."),
        FunFact("Voda se širi", "Voda se pri smrzavanju širi, zato led pluta na vodi."),
        FunFact("Munja je vrela", "Munja može zagrejati vazduh na oko 30.000 °C, više nego površina Sunca."),
    ) else listOf(
        FunFact("The first computer bug", "In 1947 a real moth was found in a relay of the Harvard Mark II computer."),
        FunFact("Light from the Sun", "Sunlight takes about 8 minutes and 20 seconds to reach the Earth."),
        FunFact("Binary", "Computers store every number with just two digits: 0 and 1."),
        FunFact("Water expands", "Water expands when it freezes, which is why ice floats."),
        FunFact("Lightning is hot", "Lightning can heat the air to about 30,000 °C, hotter than the surface of the Sun."),
    )
    // Each theme has five entries, so factCap returns at most 5, even for premium players, whose
    // cap is 60.
    GameTheme.GAMES -> if (sr) listOf(
        FunFact("Šah i brojevi", "Broj mogućih partija šaha veći je od broja atoma u vidljivom svemiru."),
        FunFact("Najstarija društvena igra", "Kraljevska igra iz Ura igrala se pre više od 4.500 godina."),
        FunFact("Kocka ima sedam", "Suprotne strane standardne kocke uvek daju zbir sedam."),
        FunFact("Rubikova kocka", "Rubikova kocka ima više od 43 kvintiliona mogućih položaja."),
        FunFact("Tetris iz Moskve", "Tetris je 1984. napravio Aleksej Pažitnov u Moskvi."),
    ) else listOf(
        FunFact("Chess and numbers", "There are more possible games of chess than atoms in the observable universe."),
        FunFact("The oldest board game", "The Royal Game of Ur was played more than 4,500 years ago."),
        FunFact("Dice add to seven", "Opposite faces of a standard die always add up to seven."),
        FunFact("Rubik's Cube", "A Rubik's Cube has more than 43 quintillion possible positions."),
        FunFact("Tetris from Moscow", "Tetris was created in 1984 by Alexey Pajitnov in Moscow."),
    )
}
