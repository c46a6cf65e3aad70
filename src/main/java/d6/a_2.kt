package d6

interface a_2
